/*
 * Lets the user review and reorder the resume section names kept in the shared static list
 * Resume_Formate.custom_value, then open a formatted resume. The list first shows as a plain
 * read-only view. The edit button switches between that view and a drag-and-drop view, using the
 * flag field and a confirming alert. Each format button starts Formater with the resume id and
 * name received at launch, plus a format number.
 */
package com.mitania.resume;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galsaren.DragNDrop.DragListener;
import com.galsaren.DragNDrop.DragNDropAdapter;
import com.galsaren.DragNDrop.DragNDropListView;
import com.galsaren.DragNDrop.DropListener;
import com.galsaren.DragNDrop.RemoveListener;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class Resume_formate_Custom extends ListActivity implements View.OnClickListener
{
	Button btn_edit,btn_formate_1,btn_formate_2,btn_formate_3;
	ArrayList<Object> objectArray=new ArrayList<Object>();
	/**
	 * True while the plain list is shown, so the next edit tap asks for confirmation. Cleared once
	 * the user confirms and the drag-and-drop list appears.
	 */
	boolean flag;
	String header_title;
	int resume_id;
	
	private Tracker tracker;
    @Override
	protected void onStart() {
	    super.onStart();
	    EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_formate_custom);
		
		EasyTracker.getInstance().setContext(getApplicationContext());
	    tracker = EasyTracker.getTracker();
	    tracker.trackEvent("Resume_formate_Custom", "Resume_formate_Custom", "", 0L);
	    
	    
		flag=true;
		// Buttons are looked up before set_onclick uses them, and the launch extras are read here
		// so the format buttons can forward them.
		Intilization();
		get_intent();
		// Defaults are filled only when the shared list is empty, so an order already held in the
		// static list survives the activity being recreated.
		if(	Resume_Formate.custom_value.size()<=0)
		{
		add_data();
		}
		RefereshListview(false);
		set_onclick();
		
		
	}

	public void Intilization()
	{
		btn_edit=(Button) findViewById(R.id.btn_edit);
		btn_formate_1=(Button)findViewById(R.id.btn_formate1);
		btn_formate_2=(Button)findViewById(R.id.btn_formate_2);
		btn_formate_3=(Button)findViewById(R.id.btn_formate_3);
	}
	public void get_intent()
	{
		// The launching Intent must carry extras, because getExtras returns null when there are
		// none and this line would then throw. A missing Resume_id reads as 0.
		header_title=getIntent().getExtras().getString("Resume_name");
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}
	
	public void add_data()
	{
		Resume_Formate.custom_value.clear();
		Resume_Formate.custom_value.add("Personal Information");
		Resume_Formate.custom_value.add("Project");
		Resume_Formate.custom_value.add("Education");
		Resume_Formate.custom_value.add("Experience");
		Resume_Formate.custom_value.add("References");
		Resume_Formate.custom_value.add("Other Information");
	}
	
	public void set_onclick()
	{
		btn_edit.setOnClickListener(this);
		btn_formate_1.setOnClickListener(this);
		btn_formate_2.setOnClickListener(this);
		btn_formate_3.setOnClickListener(this);
	}
	/**
	 * Both modes show the same shared list. With false, plain title rows are shown; with true,
	 * rows with a handle image are shown and the drag callbacks are wired.
	 */
	public void RefereshListview(Boolean Flag)
	{
		ListView listView = this.getListView();
		
		if(!Flag)
		{
		    ArrayAdapter<String> adapter=new ArrayAdapter<String>(getApplicationContext(), R.layout.list_simple,R.id.tv_title,Resume_Formate.custom_value);
		    setListAdapter(adapter); 
		}
		else
		{
		    setListAdapter(new DragNDropAdapter(this,
		            new int[]{R.layout.list_schedule}, 
		            new int[]{R.id.tv_title,R.id.ImageView01},Resume_Formate.custom_value,Flag ));
		    
		    
		    // Callbacks are registered only when the layout supplies a DragNDropListView; with any
		    // other ListView no drop, remove or drag callback is set.
		    if (listView instanceof DragNDropListView) 
		    {
		        ((DragNDropListView) listView).setDropListener(mDropListener);
		        ((DragNDropListView) listView).setRemoveListener(mRemoveListener);
		        ((DragNDropListView) listView).setDragListener(mDragListener);
		    }
		    
		}
		
		
	    
	}

    /**
     * Does nothing unless the drag-and-drop adapter is installed. After the adapter moves the item
     * from index from to index to, invalidateViews redraws the rows.
     */
    private DropListener mDropListener = new DropListener() {
        public void onDrop(int from, int to) {
            ListAdapter adapter = getListAdapter();
            if (adapter instanceof DragNDropAdapter) {
                ((DragNDropAdapter)adapter).onDrop(from, to);
                getListView().invalidateViews();
            }
        }
    };
    
    private RemoveListener mRemoveListener =
        new RemoveListener() {
        public void onRemove(int which) {
            ListAdapter adapter = getListAdapter();
            if (adapter instanceof  DragNDropAdapter) {
                ((DragNDropAdapter)adapter).onRemove(which);
                getListView().invalidateViews();
            }
        }
    };
    
    private DragListener mDragListener = new DragListener() {

        public void onDrag(int x, int y, ListView listView) {
        }

        // Hides the dragged row and its handle while it moves. onStopDrag makes both visible
        // again, but the transparent background stays.
        public void onStartDrag(View itemView) 
        {
            itemView.setVisibility(View.INVISIBLE);
            itemView.setBackgroundColor(Color.TRANSPARENT);
            
            ImageView iv = (ImageView)itemView.findViewById(R.id.ImageView01);
            if(iv!=null)
            {
            iv.setVisibility(View.INVISIBLE);
            }
        }

        public void onStopDrag(View itemView) 
        {
            
        	itemView.setVisibility(View.VISIBLE);
            ImageView iv = (ImageView)itemView.findViewById(R.id.ImageView01);
            if(iv!=null)
            {
            	iv.setVisibility(View.VISIBLE);
            }
        
        }
        
    };
    
	
    /**
     * Only the Ok button switches to drag-and-drop mode and clears flag. Closing the alert any
     * other way leaves the mode unchanged.
     */
    public void Alert_dialog(String msg)
    {
	    	AlertDialog.Builder alert;
	    	alert=new AlertDialog.Builder(this);
		    alert.setMessage(msg);
		    alert.setTitle("Alert!");
		    alert.create();
		    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					RefereshListview(true);
					flag=false;
				}
			});
		    alert.show();
	    	
    }

	@Override
	public void onClick(View v) 
	{
		
		// For example, with flag true, tapping edit shows the alert, and Ok shows the drag list
		// and sets flag false. Tapping edit again restores the plain list and sets flag true.
		if(v==btn_edit)
		{
			if(flag)
			{
				String msg="drag the rows upside down to arrange the information";
				Alert_dialog(msg);
			}
			else
			{
				RefereshListview(false);
				flag=true;
			}
		}
		
		else if(v==btn_formate_1)
		{

			// The three format buttons differ only in the formate extra: 1, 2 or 3.
			startActivity(new Intent(this,Formater.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title).putExtra("formate", 1));
		}
		else if(v==btn_formate_2)
		{
			startActivity(new Intent(this,Formater.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title).putExtra("formate", 2));
		}
		else if(v==btn_formate_3)
		{
			startActivity(new Intent(this,Formater.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title).putExtra("formate", 3));
		}
		
	}
	
	

}
