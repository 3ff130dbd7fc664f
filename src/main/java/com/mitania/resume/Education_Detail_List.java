/*
 * Lists the education entries stored for one resume and routes to the add and edit screens. The
 * resume id from the "Resume_id" extra selects rows from Splash.db. get_Education_list fills
 * parallel lists of ids, degrees and percentages that share indexes. Refreshlistview then builds
 * placeholder objects of the same length, so the adapter knows how many rows to draw, while
 * getView reads each row's degree from the parallel list. get_Education_list must run before
 * Refreshlistview, because the row count is taken from the id list.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class Education_Detail_List extends Activity implements View.OnClickListener{
	TextView tv_header;
	Button btn_add_pro;
	ListView lv;
	int resume_id;
	ArrayList<String> ar_education_degree=new ArrayList<String>();
	ArrayList<Integer> ar_education_id=new ArrayList<Integer>();
	ArrayList<Integer> ar_percentage=new ArrayList<Integer>();
	ArrayList<Object> objectArray=new ArrayList<Object>();
	private ListItemsAdapter adapter;
	@Override
	protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance().activityStart(Education_Detail_List.this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(Education_Detail_List.this);
    }
    private Tracker tracker;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		//Analytics Tracker
		EasyTracker.getInstance().setContext(getApplicationContext());
        tracker= EasyTracker.getTracker(); 
		tracker.trackEvent("Formater", "Formater", "", 0L);
		Intilization();
		
		get_intent();
		get_Education_list();
		Refreshlistview();
		set_click();
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        @Override
	        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	                long arg3) {
	        	
	            finish();
	            // arg2 is the tapped position and is used directly as an index into
	            // ar_education_id, which holds because rows line up one-to-one with the parallel
	            // lists. The screen finishes before the update screen opens.
	            startActivity(new Intent(Education_Detail_List.this,Education_Details_Update.class).putExtra("Education_id", ar_education_id.get(arg2)).putExtra("Resume_id", resume_id));
	        }
	    });
	}
	public void Intilization()
	{
		tv_header=(TextView)findViewById(R.id.textView1);
		btn_add_pro=(Button)findViewById(R.id.btn_plus);
		lv=(ListView)findViewById(R.id.listView1);
		tv_header.setText("List of Education");
		
		
	}
	
	public void get_intent()
    {
    	resume_id=getIntent().getExtras().getInt("Resume_id");
    }
	
	public void set_click()
	{
		btn_add_pro.setOnClickListener(this);
	}
	
	public void get_Education_list()
	{
		// The lists are cleared first, so a repeated load does not append duplicate rows.
		ar_education_id.clear();
		ar_education_degree.clear();
		ar_percentage.clear();
		Cursor c=Splash.db.retrive_education_list(resume_id);
		if(c.getCount()>0)
		{
			// The cursor must be moved to the first row before reading; the do-while reads that
			// row and then advances until moveToNext returns false. The cursor is closed on both
			// branches.
			c.moveToFirst();
			do
			{
				
				ar_education_id.add(Integer.valueOf(c.getInt(c.getColumnIndex("education_id"))));
				ar_education_degree.add(c.getString(c.getColumnIndex("degree")));
				ar_percentage.add(Integer.valueOf(c.getInt(c.getColumnIndex("education_percentage"))));
				
			}
			while(c.moveToNext());
			
			c.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");
			c.close();
		}
	}
	
	public void Refreshlistview()
	{
		
		objectArray.clear();
		for (int Row = 0; Row < ar_education_id.size(); Row++) {
			// The placeholder objects only carry the row count; row content comes from the
			// parallel lists by position.
			Object m = new Object();
			
			objectArray.add(m);
		
		}
		Log.d("object array","" +objectArray.size());
		// A fresh adapter is set on each refresh.
		adapter = new ListItemsAdapter(objectArray,1);
		lv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		
		if(v==btn_add_pro)
		{
			finish();
			startActivity(new Intent(Education_Detail_List.this,Education_Detail.class).putExtra("Resume_id", resume_id));
			
		}
		
	}
	
	private class ListItemsAdapter extends ArrayAdapter<Object> {
        ViewHolder holder1;
         public ListItemsAdapter(List<Object> items, int x) {
		  super(Education_Detail_List.this, android.R.layout.simple_list_item_1, items);
         }
         
         @Override
         public View getView(int position, View convertView,
                         ViewGroup parent) {
         // Each call inflates a new row and does not reuse convertView.
         LayoutInflater inflater = getLayoutInflater();
         View view = inflater.inflate(R.layout.pro_detail_list, null);
         holder1 = new ViewHolder();

      			holder1.tv_pro_title = (TextView) view
      					.findViewById(R.id.txt_pro_title);
      			holder1.rl_list_bg = (RelativeLayout) view
      					.findViewById(R.id.rl_bg);
      			
      			holder1.img_edu=(ImageView)view.findViewById(R.id.imageView1);

				view.setTag(holder1);

      			holder1.img_edu.setBackgroundResource(R.drawable.icon_education);
				holder1.tv_pro_title.setText(ar_education_degree.get(position));
				
				// The background depends on position, giving a grouped look. A lone item uses
				// tablesingle; otherwise the first row is top, the last is bottom and the rest are
				// mid. Three rows, for example, give top, mid and bottom.
				if (ar_education_id.size() == 1) {
				holder1.rl_list_bg
				.setBackgroundResource(R.drawable.tablesingle);
				} else {
				if (position == 0) {
				holder1.rl_list_bg
				.setBackgroundResource(R.drawable.tabletop);
				} else if (position == ar_education_id.size() - 1) {
				holder1.rl_list_bg
				.setBackgroundResource(R.drawable.tablebottom);
				} else {
				holder1.rl_list_bg
				.setBackgroundResource(R.drawable.tablemid);
				}
				}

                return (view);

         }

}
	/**
	 * Holds the title, icon and background container of one list row.
	 */
	class ViewHolder {
		TextView tv_pro_title;
		ImageView img_edu;
		RelativeLayout rl_list_bg;
		
		}

}
