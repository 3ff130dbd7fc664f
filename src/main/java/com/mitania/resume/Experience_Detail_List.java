/*
 * Lists the experience entries of one resume and routes to the add and update screens. onCreate
 * reads Resume_id, fills three parallel lists from Splash.db, then builds the adapter; index i in
 * each list describes the same entry, so a row position picks its id and company name. Tapping a
 * row opens Experience_detail_Update with that entry's id, and the plus button closes this list
 * and opens Experience_detail.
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

public class Experience_Detail_List extends Activity implements OnClickListener {

	TextView tv_header;
	ListView lv;
	Button btn_add_pro;

	
	int resume_id;

	/**
	 * Parallel lists filled together by get_expirence_list; they must keep the same length and
	 * order for position lookups to match.
	 */
	ArrayList<String> ar_experince_copmny = new ArrayList<String>();
	ArrayList<Integer> ar_experince_id = new ArrayList<Integer>();
	ArrayList<Integer> ar_experince_percentage = new ArrayList<Integer>();

	
	private Tracker tracker;
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	};

	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker= EasyTracker.getTracker();
		
		tracker.trackEvent("Experience_Detail_List", "Experience_Detail_List", "",
			         0L);
		
		Intilization();
		get_intent();
		get_expirence_list();
		Refreshlistview();
		set_click();

		lv.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
		// The list stays open underneath, unlike the add path, which finishes it.
		startActivity(new Intent(Experience_Detail_List.this,
				Experience_detail_Update.class).putExtra(
				"Exprience_id", ar_experince_id.get(position)).putExtra(
				"Resume_id",resume_id));
			}
		});

	}

	public void Intilization() {
		tv_header = (TextView) findViewById(R.id.textView1);
		
		btn_add_pro = (Button) findViewById(R.id.btn_plus);
		lv = (ListView) findViewById(R.id.listView1);

		tv_header.setText("List of Experience");
	}
	
	public void get_intent(){
		
		// The caller must supply extras; a missing Resume_id reads as 0.
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void set_click() {
		btn_add_pro.setOnClickListener(this);
	}

	public void get_expirence_list() {

		// Cleared first so a repeated load does not append duplicates.
		ar_experince_copmny.clear();
		ar_experince_id.clear();
		ar_experince_percentage.clear();

		Cursor c = Splash.db.retrive_exprience_list(resume_id);
		if (c.getCount() > 0) {
			c.moveToFirst();
			// The do-while reads the current row before advancing, which is valid because count >
			// 0 and moveToFirst place the cursor on the first row.
			do {

				ar_experince_id.add(c.getInt(c.getColumnIndex("exprience_id")));
				ar_experince_copmny.add(c.getString(c.getColumnIndex("company")));
				ar_experince_percentage.add(c.getInt(c
						.getColumnIndex("exprience_percentage")));

			}while(c.moveToNext());
			c.close();

		} else {

			Log.d("Else DB", "going into else condition");
			c.close();
		}

	}

	public void Refreshlistview() {

		// objectArray holds one placeholder per entry only to give the adapter its item count;
		// getView reads the real data from the parallel lists by position.
		objectArray.clear();

		for (int i = 0; i < ar_experince_id.size(); i++) {

			Object obj = new Object();

			objectArray.add(obj);
		}
		
		Log.d("object array", "" + objectArray.size());
		adapter = new ListItemsAdapter(objectArray, 1);
		lv.setAdapter(adapter);

	}

	// ------- custom Adapter ------//
	ArrayList<Object> objectArray = new ArrayList<Object>();
	private ListItemsAdapter adapter;

	private class ListItemsAdapter extends ArrayAdapter<Object> {

		ViewHolder holder1;

		public ListItemsAdapter(List<Object> items, int z) {

			super(Experience_Detail_List.this, android.R.layout.simple_list_item_1,
					items);

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A fresh row is inflated on every call; convertView is not reused and the holder is
			// only attached as a tag.
			View list_item = getLayoutInflater().inflate(R.layout.pro_detail_list,
					null);
			holder1 = new ViewHolder();
			
			holder1.tv_pro_title = (TextView) list_item
					.findViewById(R.id.txt_pro_title);

			holder1.rl_list_bg = (RelativeLayout)list_item.findViewById(R.id.rl_bg);
			holder1.img_edu = (ImageView) list_item
					.findViewById(R.id.imageView1);

			list_item.setTag(holder1);

			
			holder1.img_edu
					.setBackgroundResource(R.drawable.icon_experience);
			holder1.tv_pro_title.setText(ar_experince_copmny.get(position));

            // Background follows the row's place in the list: a lone row gets the single style,
            // otherwise the first is top, the last is bottom and the rest middle, so three entries
            // give top, mid, bottom.
            if(ar_experince_id.size() == 1){
				
				holder1.rl_list_bg.setBackgroundResource(R.drawable.tablesingle);
				
			}else if(position == 0){
            	holder1.rl_list_bg.setBackgroundResource(R.drawable.tabletop);
            }else if(position == ar_experince_id.size() - 1){
            	holder1.rl_list_bg.setBackgroundResource(R.drawable.tablebottom);
            }else{
            	holder1.rl_list_bg.setBackgroundResource(R.drawable.tablemid);
            }


			return list_item;
		}

	}

	class ViewHolder {

		TextView tv_pro_title;
		ImageView img_edu;
        RelativeLayout rl_list_bg;
	}

	public void onClick(View v) {
		if (v == btn_add_pro) {

			// This list closes before the add screen opens.
			finish();
			startActivity(new Intent(Experience_Detail_List.this,
					Experience_detail.class).putExtra("Resume_id",
					resume_id));

		}
	}
}
