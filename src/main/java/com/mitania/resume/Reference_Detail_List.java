/*
 * Shows the references saved for one resume as a list, and sends the user on to edit one or add a
 * new one. onCreate binds the views, reads the resume id from the launching intent, then loads
 * reference ids, names and percentages from Splash.db into parallel lists. It then builds one
 * placeholder adapter item per reference, and the adapter's getView reads the real name by
 * position from those lists. Tapping a row, or the plus button, finishes this screen before
 * starting the next one and passes the resume id along. get_intent must run before
 * get_reference_list, and get_reference_list before Refreshlistview, because each step uses what
 * the one before it set.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class Reference_Detail_List extends Activity implements OnClickListener
{
	Button btn_add_pro;
	ListView lv;
	private ListItemsAdapter adapter;
	int resume_id;
	TextView tv_header;
	/**
	 * These three lists are parallel: index i in each one holds a value from the same cursor row,
	 * so they are cleared and filled together.
	 */
	ArrayList<String> ar_reference_name=new ArrayList<String>();
	ArrayList<Integer> ar_reference_id=new ArrayList<Integer>();
	ArrayList<Integer> ar_reference_percentage=new ArrayList<Integer>();
	ArrayList<Object> objectArray = new ArrayList<Object>();
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	
	private Tracker tracker;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Reference_Detail_List", "Reference_Detail_List", "", 0L);
		// Intilization comes first because later steps use lv, and set_click uses btn_add_pro.
		Intilization();
		get_intent();
		get_reference_list();
		Refreshlistview();
		set_click();
		lv.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				// A row's position indexes ar_reference_id directly, because Refreshlistview adds
				// exactly one placeholder per id in the same order.
				finish();
				startActivity(new Intent(Reference_Detail_List.this, Reference_Details_Update.class).putExtra("reference_id", ar_reference_id.get(position)).putExtra("Resume_id", resume_id));
			}
		});
	}

	public void Intilization()
	{
		tv_header=(TextView)findViewById(R.id.textView1);
		btn_add_pro=(Button)findViewById(R.id.btn_plus);
		lv=(ListView)findViewById(R.id.listView1);
		tv_header.setText("List od References");
	}
	public void get_intent()
	{
		// Bundle.getInt returns 0 when the "Resume_id" key is absent, so the query then runs for
		// resume id 0.
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}
	public void set_click()
	{
		btn_add_pro.setOnClickListener(this);
	}
	public void get_reference_list()
	{
		// The lists are cleared first so that calling this again replaces the rows rather than
		// appending duplicates.
		ar_reference_id.clear();
		ar_reference_name.clear();
		ar_reference_percentage.clear();
	Cursor c=Splash.db.retrive_reference_list(resume_id);
			// moveToFirst followed by do/while is only correct when at least one row exists. An
			// empty result goes to the else branch, which only closes the cursor and leaves all
			// three lists empty.
			if(c.getCount()>0)
			{
				c.moveToFirst();
				do
				{
					ar_reference_id.add(c.getInt(c.getColumnIndex("reference_id")));
					ar_reference_name.add(c.getString(c.getColumnIndex("reference_name")));
					ar_reference_percentage.add(c.getInt(c.getColumnIndex("ref_percentage")));
				}
				while(c.moveToNext());						
				c.close();
			}
			else
			{
			Log.d("Else DB","going into else condition");		
			c.close();
			}
	}
	public void Refreshlistview()
	{
		// One placeholder item per reference; getView reads the real data by position
		objectArray.clear();
		for (int i = 0; i < ar_reference_id.size(); i++)
		{
			Object obj = new Object();
			objectArray.add(obj);
		}
		Log.d("object array",""+objectArray.size());
		adapter=new ListItemsAdapter(objectArray,1);
		lv.setAdapter(adapter);
	}
	@Override
	public void onClick(View v) {
		if(v==btn_add_pro)
		{
			finish();
			startActivity(new Intent(Reference_Detail_List.this, Refrence_detail.class).putExtra("Resume_id", resume_id));
		}
		
	}
	private class ListItemsAdapter extends ArrayAdapter<Object> 
	{
		public ListItemsAdapter(List<Object> items, int x) {
			// The adapter only uses the items for the row count; getView supplies every row's
			// content itself.
			super(Reference_Detail_List.this,android.R.layout.simple_list_item_1,	items);
		}
		ViewHolder holder1;
		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) 
		{

			// A new row is inflated on every call and convertView is not reused, so each row's
			// text and background are set from scratch.
			View view = Reference_Detail_List.this.getLayoutInflater().inflate(	R.layout.pro_detail_list, null);
			holder1 = new ViewHolder();
			holder1.tv_pro_title = (TextView) view.findViewById(R.id.txt_pro_title);
			holder1.rl_list_bg=(RelativeLayout)view.findViewById(R.id.rl_bg);
			holder1.img_edu=(ImageView)view.findViewById(R.id.imageView1);
			view.setTag(holder1);
			holder1.img_edu.setBackgroundResource(R.drawable.icon_feedback);
			holder1.tv_pro_title.setText(ar_reference_name.get(pos));
			// The background depends on where the row sits in the list. For example, with 3
			// references, pos 0 gets tabletop, pos 1 tablemid and pos 2 tablebottom; a lone
			// reference gets tablesingle.
			if(ar_reference_id.size()==1)
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tablesingle);
			else if(pos==0)
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tabletop);
			else if(pos==ar_reference_id.size()-1)
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tablebottom);
			else
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tablemid);
			
			return view;
		}

	} 
	class ViewHolder
	{
		TextView tv_pro_title;
		RelativeLayout rl_list_bg;
		ImageView img_edu;
	}
}
