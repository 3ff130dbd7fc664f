/*
 * Lists the saved resumes from Splash.db and lets the user open, add, rename or delete them.
 * get_Resume_Data fills two parallel lists, one of ids and one of names, and set_instruction then
 * either shows the instruction image (when there are no resumes) or rebuilds the list adapter,
 * whose rows read the names by position. A tap opens Person_Resume for that row. A long press
 * stores the row index in Position and shows the edit dialog. The edit dialog and the name prompt
 * both finish by reloading the lists and calling set_instruction again.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class Main extends Activity implements View.OnClickListener{
	ListView lv;
	RelativeLayout rl_instruction;
	/**
	 * ar_resume_name and ar_resume_id are parallel: index i in both describes the same stored
	 * resume, because get_Resume_Data appends to both in the same loop step.
	 */
	ArrayList<String> ar_resume_name=new ArrayList<String>();
	ArrayList<Integer> ar_resume_id=new ArrayList<Integer>();
	Button btn_add_resume;
	ImageView img_insruction;
	private ListItemsAdapter adapter;
    /**
     * Holds one placeholder Object per resume only so the adapter reports the right row count;
     * getView takes the text from ar_resume_name instead.
     */
    ArrayList<Object> objectArray=new ArrayList<Object>();
    /**
     * Index of the row last long-pressed; the delete button and the update prompt read it later,
     * after the dialog is already on screen.
     */
    int Position;
    Dialog dialog;
	static final int EDITDIALOG = 4;
	private Tracker tracker;
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(Main.this);}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(Main.this);}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Order matters: the views must be bound before set_instruction toggles them, and
		// get_Resume_Data must fill the lists before set_instruction checks their size.
		Intilization();
		get_Resume_Data();
		set_instruction();
		
		EasyTracker.getInstance().setContext(Main.this.getApplicationContext());
		tracker=EasyTracker.getTracker();
		tracker.trackEvent("Main Page", "Main_Screen", "", 0l);
		
		btn_add_resume.setOnClickListener(this);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The click position indexes both parallel lists, which lines up because
				// Refreshlistview builds exactly one row per id.
				startActivity(new Intent(Main.this,Person_Resume.class).putExtra("Resume_name", ar_resume_name.get(position)).putExtra("Resume_id", ar_resume_id.get(position)));
				
			}
		});
		
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
			 Position=position;
				showDialog(EDITDIALOG); 
				// Returning true consumes the long press, so the ordinary item click does not fire
				// as well.
				return true;
				
			}
		});
	}

	public void Intilization()
	{
	lv=(ListView)findViewById(R.id.listView1);
	rl_instruction=(RelativeLayout)findViewById(R.id.rl_instruction);
	btn_add_resume=(Button)findViewById(R.id.btn_plus);
	img_insruction=(ImageView)findViewById(R.id.img_click_here);
	}
	
	
	public void set_instruction()
	{
		// An empty id list means no stored resumes, so the hint image replaces the list; otherwise
		// the adapter is rebuilt so the freshly loaded names appear.
		if(ar_resume_id.size()==0)
		{
			img_insruction.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
		}
		else
		{
			img_insruction.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
			Refreshlistview();
		}
	}
	
	public void get_Resume_Data()
	{
		// Clearing first makes each call a full reload, so calls after an add, rename or delete
		// replace the lists rather than append to them.
		ar_resume_id.clear();
		ar_resume_name.clear();
		Cursor c = null;
		try
		{
			// If the query throws, the error is only logged and c stays null, so both lists remain
			// empty and set_instruction shows the hint image.
			c =Splash.db.retrive_resume_name();
		}catch(Exception e)
		{
			Log.d("cursor", e.toString());
		}
		if(c != null)
		{

		if(c.getCount()>0)
		{
			c.moveToFirst();
			// The first row is read before moveToNext is called, which is why getCount is checked
			// above zero first; each row appends its id and name at the same index.
			do
			{

			ar_resume_id.add(c.getInt(c.getColumnIndex("resume_id")));
			ar_resume_name.add(c.getString(c.getColumnIndex("resume_name")));	
			}while(c.moveToNext());
			c.close();
	}
		else
		{
			Log.d("Else DB", "going into else condition");
			c.close();
		}
	}
	}
	@Override
	protected Dialog onCreateDialog(int id) {
	// Stays null for any id other than EDITDIALOG, and that null is what is returned.
	Dialog dialog1 = null;
	switch (id) {
		case EDITDIALOG:
			dialog = null;
			// Kept in the field so the button listeners below can dismiss it.
			dialog = new Dialog(Main.this,
					R.style.ThemeDialogCustom);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_edit_project_detail);
				dialog.show();
				Button btn_delete=(Button)dialog.findViewById(R.id.btn_delete);
				Button btn_Edit=(Button)dialog.findViewById(R.id.btn_edit);
				Button btn_cancel=(Button)dialog.findViewById(R.id.btn_cancel);
				
				btn_Edit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Edit closes this dialog and opens the name prompt in mode 2, which
						// prefills the name at Position.
						Alert_dialog("Update",2);
						
					}
				});	
			
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
				}
			});	
			btn_delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Every call receives the same id, ar_resume_id.get(Position). For example,
					// long-pressing the third row sets Position to 2, so the resume row and each
					// section table are cleared for ar_resume_id.get(2).
					Splash.db.delete_resume(ar_resume_id.get(Position));
					Splash.db.Delete_personal_info(ar_resume_id.get(Position));
					Splash.db.Delete_project_info(ar_resume_id.get(Position));
					Splash.db.Delete_Education_info(ar_resume_id.get(Position));
					Splash.db.Delete_Experience_info(ar_resume_id.get(Position));
					Splash.db.Delete_Reference_info(ar_resume_id.get(Position));
					Splash.db.Delete_Other_info(ar_resume_id.get(Position));
					Splash.db.Delete_Resume_info(ar_resume_id.get(Position));
					// Reloading before set_instruction means that deleting the only resume leaves
					// the id list empty and brings back the hint image.
					get_Resume_Data();
					set_instruction();
					
				}
			});
			
				dialog1 =super.onCreateDialog(EDITDIALOG);
			break;
		}
		return dialog1;
	}

	@Override
	public void onClick(View v) {
		if(v==btn_add_resume)
		{
			// The hint image is hidden while the prompt is open; set_instruction restores it when
			// the prompt is cancelled and no resume exists.
			img_insruction.setVisibility(View.GONE);
			Alert_dialog("Add",1);
		
		}
	}
	/**
	 * add is the label of the confirm button, and id selects the mode: 1 inserts a new resume
	 * name, 2 renames the resume at Position.
	 */
	public void Alert_dialog(String add,final int id)
	{

	final AlertDialog alertdialog = new AlertDialog.Builder(this).create();


	// Setting Dialog Title
	alertdialog.setTitle("Profile Name");

	final EditText et_resume_name = new EditText(this);
	et_resume_name.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
	alertdialog.setView(et_resume_name, 10, 10, 10, 10); 
	if(id==1)
	{
	et_resume_name.setHint("Enter Resume Name");
	}
	// Prefilling only happens when names are loaded: mode 1 starts blank, and mode 2 shows the
	// current name at Position.
	if(ar_resume_name.size()!=0)
	{
	if(id==1)
	{
	et_resume_name.setText("");
	}
	else if(id==2)
	{
		String resume_name =ar_resume_name.get(Position);
		et_resume_name.setText(resume_name);
	}
	}
	
	// Setting Cancel Button
	alertdialog.setButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Cancel reloads the data and reruns set_instruction so the hint image, hidden in onClick,
		// comes back when the list is still empty.
		get_Resume_Data();
		set_instruction();
		}
	});


	// Setting Add Button
	alertdialog.setButton2(add, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {

		if(id==1)
		{
		// In add mode an empty field stores nothing; the second alert asks for a name, and its Ok
		// button reruns set_instruction.
		if(et_resume_name.length()==0)
		{
			  Alert_dialog_not_name();
		}
		else
		{
		String st_resume_name=et_resume_name.getText().toString();
		 Splash.db.Insert_Resume_name(st_resume_name);
		 get_Resume_Data();
			set_instruction();
		}
		}
		else if(id==2)
		{
			String st_resume_name=et_resume_name.getText().toString();
			// Rename keys on the id at Position, then reloads so the list shows the new name.
			Splash.db.update_resume_name(ar_resume_id.get(Position), st_resume_name);
			get_Resume_Data();
			set_instruction();
		}

		}
	});


	alertdialog.show();
	}

	public void Alert_dialog_not_name()
	{
		
	AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setMessage("Enter Profile Name");
    alert.setTitle("Alert!");
    alert.create();
	alert.setPositiveButton("Ok",
	new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int whichButton) {
	dialog.dismiss();
	set_instruction();
	}
	});
	alert.show();
	}
	

	public void Refreshlistview() {
		objectArray.clear();

		// One placeholder per id, so a list of 3 ids yields an adapter with 3 rows.
		for (int i = 0; i < ar_resume_id.size(); i++) {
			Object obj = new Object();
	
			objectArray.add(obj);

		}
		Log.d("object array", "" + objectArray.size());
		adapter = new ListItemsAdapter(objectArray, 1);
		lv.setAdapter(adapter);
	}
	class ViewHolder {
		RelativeLayout rl_list_bg;
		TextView tv_resume_name;
	}
	private class ListItemsAdapter extends ArrayAdapter<Object> {
		ViewHolder holder1;

		public ListItemsAdapter(List<Object> items, int x) {
			super(Main.this, android.R.layout.simple_list_item_1, items);
		}

		@Override
		public android.view.View getView(int position, View convertView,
				ViewGroup parent) {
			// A new resume_list row is inflated for every position; convertView is not consulted.
			View view = getLayoutInflater().inflate(R.layout.resume_list, null);
			holder1 = new ViewHolder();
			holder1.tv_resume_name = (TextView) view.findViewById(R.id.txt_resume_name);
            holder1.rl_list_bg=(RelativeLayout)view.findViewById(R.id.rl_bg);
			view.setTag(holder1);
			holder1.tv_resume_name.setText(ar_resume_name.get(position));
	
		// Picks a background piece of a table by position. A single resume gets tablesingle. With
		// 3 resumes, rows 0, 1 and 2 get tabletop, tablemid and tablebottom.
		if(ar_resume_id.size()==1)
			{
					holder1.rl_list_bg.setBackgroundResource(R.drawable.tablesingle);
			}
			else if(position==0)
			{
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tabletop);
			}
			else if(position==ar_resume_name.size()-1)
			{
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tablebottom);
			}
			else
			{
			holder1.rl_list_bg.setBackgroundResource(R.drawable.tablemid);
			}

			return view;
		}
		

	}
}
