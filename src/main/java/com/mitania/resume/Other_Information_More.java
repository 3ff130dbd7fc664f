/*
 * Lists the titled extra entries stored for one resume and lets the user edit or delete each one.
 * get_data fills three parallel lists from Splash.db, and Refreshlistview builds an adapter whose
 * rows read those lists by position. Tapping a row stores its index in Position and shows an
 * action dialog. Edit opens a second dialog prefilled from the same index, and both delete and
 * update reload the lists and rebuild the adapter. The Add button closes this screen and opens the
 * add screen for the same resume.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class Other_Information_More extends Activity {
	/**
	 * title_id, title and description are parallel: index i in each describes one stored entry.
	 */
	ArrayList<Integer> title_id = new ArrayList<Integer>();
	ArrayList<String> title = new ArrayList<String>();
	ArrayList<String> description = new ArrayList<String>();

	/**
	 * Placeholders only, one per title, so the adapter knows the row count.
	 */
	ArrayList<Object> objectArray = new ArrayList<Object>();

	Button btn_add;
	ListView lv;
	/**
	 * Position is the index of the row last tapped; both dialogs read it after they open.
	 */
	int resume_id, Position;
	Dialog dialog;
	static final int EDITDIALOG = 4;
	private ListItemsAdapter adapter;
	private Tracker tracker;

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(Other_Information_More.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(Other_Information_More.this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_more);

		EasyTracker.getInstance().setContext(
				Other_Information_More.this.getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Other_Information_More",
				"Other_Information_More", "", 0l);
		// resume_id is needed by get_data, and lv must be bound before Refreshlistview sets its
		// adapter.
		get_intent();
		get_data();
		lv = (ListView) findViewById(R.id.lv_other);
		btn_add = (Button) findViewById(R.id.btn_add);
		Refreshlistview();
		btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This screen is finished before the add screen starts, so going back from the add
				// screen does not return to this now outdated list.
				finish();
				startActivity(new Intent(Other_Information_More.this,
						Other_Information_add.class).putExtra("Resume_id",
						resume_id));
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Tapping any row stores its index and shows the edit, delete and cancel choices.
				Position = position;
				showDialog(EDITDIALOG);
			}
		});

	}

	/**
	 * Dialog id EDITDIALOG shows the action buttons, and id 2 shows the update form filled from
	 * the entry at Position.
	 */
	protected Dialog onCreateDialog(int id) {
		if (id == EDITDIALOG) {
			dialog = null;
			dialog = new Dialog(Other_Information_More.this,
					R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_edit_project_detail);
			dialog.show();
			Button btn_delete = (Button) dialog.findViewById(R.id.btn_delete);
			Button btn_Edit = (Button) dialog.findViewById(R.id.btn_edit);
			Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

			btn_Edit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Edit swaps the action dialog for the update form.
					showDialog(2);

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
					// The delete uses the title_id at Position; the reload then shifts the later
					// entries down by one index, and the rebuilt list matches them.
					Splash.db.Delete_Other_more(title_id.get(Position));
					get_data();
					Refreshlistview();

				}
			});

		} else if (id == 2) {
			dialog = null;
			dialog = new Dialog(Other_Information_More.this,
					R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_update);
			dialog.show();
			Button btn_update = (Button) dialog.findViewById(R.id.button1);
			Button btn_cancel = (Button) dialog.findViewById(R.id.button2);
			final EditText et_title = (EditText) dialog
					.findViewById(R.id.editText1);
			final EditText et_description = (EditText) dialog
					.findViewById(R.id.editText2);

			// The form is prefilled from the same index that the update call uses, so an untouched
			// form writes back the same texts.
			et_title.setText(title.get(Position));
			et_description.setText(description.get(Position));
			btn_update.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					String tit = et_title.getText().toString();
					String dec = et_description.getText().toString();
					// Both texts are written back for the entry's title_id, even if only one of
					// them changed.
					Splash.db.upadate_other_more(title_id.get(Position), tit,
							dec);
					get_data();
					Refreshlistview();

				}
			});
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		return super.onCreateDialog(id);
	}

	public void get_intent() {
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void get_data() {
		// Clearing first makes every call a full reload, which delete and update rely on.
		title_id.clear();
		title.clear();
		description.clear();
		
		Cursor c1 = Splash.db.retrive_other_information_list(resume_id);
		if (c1.getCount() > 0) {
			c1.moveToFirst();
			do {
				String t = c1.getString(c1.getColumnIndex("title"));
				Log.d(" T Print", "Y* " + t);
				try {
					// A null title throws here and the empty catch skips the row, so the three
					// lists stay the same length.
					if (!t.equals(null)) {
						title_id.add(c1.getInt(c1
								.getColumnIndex("title_id")));
						title.add(t);
						description.add(c1.getString(c1
								.getColumnIndex("description")));
					}
				} catch (Exception e) {
				}
			} while (c1.moveToNext());
			c1.close();
		} else {
			Log.d("Else DB", "going into else condition");

			c1.close();
		}

	}

	public void Refreshlistview() {
		objectArray.clear();

		// The row count follows title.size(); for example, 4 loaded titles give 4 placeholder
		// rows.
		for (int i = 0; i < title.size(); i++) {
			Object obj = new Object();

			objectArray.add(obj);

		}
		Log.d("object array", "" + objectArray.size());
		adapter = new ListItemsAdapter(objectArray, 1);
		lv.setAdapter(adapter);
	}

	class ViewHolder {
		TextView tv_title, et_description;
	}

	private class ListItemsAdapter extends ArrayAdapter<Object> {
		ViewHolder holder1;

		public ListItemsAdapter(List<Object> items, int x) {
			super(Other_Information_More.this,
					android.R.layout.simple_list_item_1, items);
		}

		@Override
		public android.view.View getView(int position, View convertView,
				ViewGroup parent) {
			// Each row is inflated anew from list_other and filled from the title and description
			// at its position.
			View view = getLayoutInflater().inflate(R.layout.list_other, null);
			holder1 = new ViewHolder();
			holder1.tv_title = (TextView) view.findViewById(R.id.txt_other_name);
			holder1.et_description = (TextView) view
					.findViewById(R.id.et_other_info);
			view.setTag(holder1);

			holder1.tv_title.setText(title.get(position));
			holder1.et_description.setText(description.get(position));

			return view;
		}

	}
}
