/*
 * Shows the projects stored for one resume as a tappable list and routes the user either to edit a
 * project or to add a new one. onCreate reads the resume id from the launching intent, loads id,
 * title and percentage rows from Splash.db into three parallel lists, then builds an adapter with
 * one item per loaded project. Each row reads its title from the lists by position, and a row tap
 * passes the project id at that same position to Project_Details_Update, so the lists and the
 * adapter items must keep the same order and size.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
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

public class Project_Details_List extends Activity implements View.OnClickListener {

	TextView tv_header;
	Button btn_add_pro;
	int resume_id;
	ListView lv;
	/**
	 * Parallel lists filled together by get_project_list; index i in each list refers to the same
	 * project row.
	 */
	ArrayList<String> ar_project_name = new ArrayList<String>();
	ArrayList<Integer> ar_project_id = new ArrayList<Integer>();
	ArrayList<Integer> ar_percentage = new ArrayList<Integer>();
	private ListItemsAdapter adapter;
	/**
	 * Placeholder items only: the adapter takes its item count from this list, while row content
	 * comes from ar_project_name.
	 */
	ArrayList<Object> objectArray = new ArrayList<Object>();

	private Tracker tracker;

	/**
	 * Paired with onStop so analytics records when this screen starts and stops.
	 */
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Projects_List", "Projects_List", "", 0l);

		// Order matters: views must be found before the list is bound, and resume_id must be read
		// before the database query uses it.
		Intilization();
		get_intent();
		get_project_list();
		Refreshlistview();
		set_click();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// arg2 is the tapped row position; it indexes ar_project_id, which holds because
				// the adapter has exactly one item per loaded project.
				startActivity(new Intent(Project_Details_List.this,
						Project_Details_Update.class).putExtra("Project_id",
						ar_project_id.get(arg2)).putExtra("Resume_id",
						resume_id));
			}

		});
	}

	public void Intilization() {
		tv_header = (TextView) findViewById(R.id.textView1);
		btn_add_pro = (Button) findViewById(R.id.btn_plus);
		lv = (ListView) findViewById(R.id.listView1);
		tv_header.setText("List of Projects");
	}

	public void get_intent() {
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void set_click() {
		btn_add_pro.setOnClickListener(this);
	}

	public void get_project_list() {

		// Clearing first keeps the lists from collecting duplicate rows if this method runs again.
		ar_project_id.clear();
		ar_project_name.clear();
		ar_percentage.clear();
		
		Cursor c = Splash.db.retrive_project_list(resume_id);

		// moveToFirst runs only when rows exist, so the do-while never reads from an empty cursor;
		// the cursor is closed on both paths.
		if (c.getCount() > 0) {

			c.moveToFirst();
			do {
				ar_project_id.add(c.getInt(c.getColumnIndex("project_id")));
				ar_project_name.add(c.getString(c
						.getColumnIndex("project_title")));
				ar_percentage.add(c.getInt(c
						.getColumnIndex("project_percentage")));

			} while (c.moveToNext());
			c.close();
		} else {
			Log.d("Else DB", "going into else condition");
			c.close();
		}
	}

	public void Refreshlistview() {

		// One new Object per project id keeps the adapter size equal to the data lists, e.g. three
		// projects give three rows.
		objectArray.clear();

		for (int i = 0; i < ar_project_id.size(); i++) {

			Object obj = new Object();
			objectArray.add(obj);
		}

		Log.d("object array", objectArray.size() + "");

		adapter = new ListItemsAdapter(objectArray,1);
		lv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_add_pro) {
			// The list is finished before Project_Details opens, so this screen does not stay
			// behind it.
			finish();
			startActivity(new Intent(Project_Details_List.this, Project_Details.class).putExtra(
					"Resume_id", resume_id));
		}
	}

	class ViewHolder {
		TextView tv_pro_title;
		ImageView img_edu;
		RelativeLayout rl_list_bg;
	}

	/**
	 * The int constructor argument is not used by the adapter.
	 */
	private class ListItemsAdapter extends ArrayAdapter<Object> {
		ViewHolder holder1;

		public ListItemsAdapter(List<Object> items , int x) {
			super(Project_Details_List.this, android.R.layout.simple_list_item_1,
					items);
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {

			// A fresh row view is inflated on every call and convertView is not reused, so a new
			// ViewHolder is built and set as the tag each time.
			View view = getLayoutInflater().inflate(R.layout.pro_detail_list,
					null);
			holder1 = new ViewHolder();

			holder1.tv_pro_title = (TextView) view
					.findViewById(R.id.txt_pro_title);
			holder1.rl_list_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
			holder1.img_edu = (ImageView) view.findViewById(R.id.imageView1);
			view.setTag(holder1);

			holder1.img_edu.setBackgroundResource(R.drawable.icon_skills);
			holder1.tv_pro_title.setText(ar_project_name.get(position));

			// Rows are drawn as one table: a single item gets tablesingle; otherwise position 0
			// gets tabletop, the last position tablebottom and the rest tablemid, e.g. three
			// projects give top, mid, bottom.
			if (ar_project_id.size() == 1) {

				holder1.rl_list_bg.setBackgroundResource(R.drawable.tablesingle);
				
			} else {

				if (position == 0) {

					holder1.rl_list_bg.setBackgroundResource(R.drawable.tabletop);

				} else {

					if (position == ar_project_id.size() - 1) {
						
						holder1.rl_list_bg.setBackgroundResource(R.drawable.tablebottom);
					} else {
						
						holder1.rl_list_bg.setBackgroundResource(R.drawable.tablemid);
					}

				}
			}

			return view;
		}
	}

}
