/*
 * Displays one stored project in read-only fields, lets the user unlock them for editing, then
 * validate and save them back, or delete the project. onCreate reads the project and resume ids
 * from the intent, loads that project's row from Splash.db into string fields, copies them into
 * the views and disables every field and Save. The edit dialog's Edit button re-enables the fields
 * and Save; Save checks the required fields, scores how many of the five are filled as a
 * percentage, updates the row and returns to Project_Details_List. The duration is picked with two
 * chained month-year sliders, start then end, and only a non-decreasing range is written into the
 * field.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.Calendar;

public class Project_Details_Update extends Activity implements
		View.OnClickListener {

	EditText et_project_title, et_role, et_teamsize, et_technology;
	TextView et_duration, tv_title;
	Button btn_clear, btn_save, btn_edit;
	int project_id, resume_id;
	/**
	 * Filled from the database row in get_Data; they stay null when the project id matches no row.
	 */
	String st_project_title, st_duration, st_role, st_teamsize, st_technologies,
			duration_start;

	Dialog dialog;
	int per;

	/**
	 * The start month and year are kept from the first slider so the end slider's listener can
	 * compare against them; months are Calendar's 0-based values.
	 */
	int start_year;
	int start_month;
	int end_year;
	int end_month;

	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog.
	 */
	static final int MONTHYEARDATESELECTOR_ID = 3,
			MONTHYEARDATESELECTOR_ID_END = 4, EDITDIALOG = 5;
	int count,back = 0;
	private Tracker tracker;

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
		setContentView(R.layout.project_details);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Projects_Detail_Update", "Projects_Detail_Update", "", 0l);

		// get_intent must run before get_Data, which queries by project_id, and get_Data before
		// set_edittext, which copies the loaded strings into the views.
		Intilization();
		get_intent();
		get_Data();
		set_edittext();
		setonclick();
	}

	public void Intilization() {
		et_project_title = (EditText) findViewById(R.id.et_project_title);
		et_duration = (TextView) findViewById(R.id.et_duration);
		et_role = (EditText) findViewById(R.id.et_role);
		et_teamsize = (EditText) findViewById(R.id.et_team_size);
		et_technology = (EditText) findViewById(R.id.et_technologies);
		tv_title = (TextView) findViewById(R.id.textView1);
		btn_clear = (Button) findViewById(R.id.btn_clear);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_edit = (Button) findViewById(R.id.btn_edit);

		// *********** Title font setting ***********
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);
		// *************************

		btn_edit.setVisibility(View.VISIBLE);
		btn_edit.setEnabled(true);
	}

	public void get_intent() {
		project_id = getIntent().getExtras().getInt("Project_id");
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void setonclick() {
		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_edit.setOnClickListener(this);
		et_duration.setOnClickListener(this);

	}

	public void get_Data() {

		Cursor c = Splash.db.retrive_project_detail(project_id);

		// Fields are assigned only when a row exists; the cursor is closed either way.
		if (c.getCount() > 0) {
			c.moveToFirst();

			st_project_title = c.getString(c.getColumnIndex("project_title"));
			st_duration = c.getString(c.getColumnIndex("duration"));
			st_role = c.getString(c.getColumnIndex("role"));
			st_teamsize = c.getString(c.getColumnIndex("team_size"));
			st_technologies = c.getString(c.getColumnIndex("technology"));

		}

		c.close();
	}

	public void set_edittext() {
		et_project_title.setText(st_project_title);
		et_duration.setText(st_duration);
		et_role.setText(st_role);
		et_teamsize.setText(st_teamsize);
		et_technology.setText(st_technologies);

		// ************* Set Enable false ***********************

		et_duration.setEnabled(false);
		et_project_title.setEnabled(false);
		et_role.setEnabled(false);
		et_teamsize.setEnabled(false);
		et_technology.setEnabled(false);

		// Save stays disabled until the Edit button in the edit dialog enables it together with
		// the fields.
		btn_save.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_save) {

			// Role is the only field not required here, so once these checks pass the count is at
			// least 4 and the saved percentage is 80 or 100.
			if (et_project_title.length() == 0) {
				Alert_dialog("Project title should not empty!");
			} else if (et_duration.length() == 0) {
				Alert_dialog("Duration/Time should not empty!");
			} else if (et_teamsize.length() == 0) {
				Alert_dialog("Team size should not empty!");
			} else if (et_technology.length() == 0) {
				Alert_dialog("Technology should not empty!");
			} else {

				String st_pro_title = et_project_title.getText().toString();
				String st_duration = et_duration.getText().toString();
				String st_role = et_role.getText().toString();
				String st_teamsize = et_teamsize.getText().toString();
				String st_technology = et_technology.getText().toString();

				// Counts filled fields out of five for the completeness percentage, e.g. an empty
				// role gives 4.
				count = 0;

				if (st_pro_title.length() > 0) {
					count++;
				}

				if (st_duration.length() > 0) {

					count++;
				}

				if (st_role.length() > 0) {

					count++;
				}

				if (st_teamsize.length() > 0) {

					count++;
				}

				if (st_technology.length() > 0) {

					count++;
				}

				getPercentage(count);
				
				back =1;
				

				// Team size must parse as an int; text that Integer.parseInt rejects throws
				// NumberFormatException here, before the update runs.
				Splash.db.upadate_project_info(project_id, st_pro_title, st_duration,
						st_role, Integer.parseInt(st_teamsize), st_technology,
						per);

				// This screen finishes and a new list starts with the resume id, so the list
				// reloads from the database and shows the change.
				finish();
				startActivity(new Intent(Project_Details_Update.this,
						Project_Details_List.class).putExtra("Resume_id",
						resume_id));
			}
		} else if (v == et_duration) {
			// Sets the static Project_Details.dialog_call before the start slider; the start
			// listener sets it to 2 before opening the end slider.
			Project_Details.dialog_call = 1;
			showDialog(MONTHYEARDATESELECTOR_ID);
		} else if (v == btn_edit) {
			showDialog(EDITDIALOG);
		} else if (v == btn_clear) {
			
			// Clear only empties the views; nothing is written until Save.
			et_duration.setText("");
			et_project_title.setText("");
			et_role.setText("");
			et_teamsize.setText("");
			et_technology.setText("");
		}
	}

	/**
	 * Maps Calendar's 0-based month to its English name, e.g. 2 gives March; any other value
	 * returns null.
	 */
	public String month(int id) {

		String month = null;

		switch (id) {
		case 0:
			month = "January";
			break;
		case 1:
			month = "February";
			break;
		case 2:
			month = "March";
			break;
		case 3:
			month = "April";
			break;
		case 4:
			month = "May";
			break;
		case 5:
			month = "June";
			break;
		case 6:
			month = "July";
			break;
		case 7:
			month = "August";
			break;
		case 8:
			month = "September";
			break;
		case 9:
			month = "October";
			break;
		case 10:
			month = "November";
			break;
		case 11:
			month = "December";
			break;

		default:
			break;
		}

		return month;
	}

	private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {
		@Override
		public void onDateSet(DateSlider view, Calendar selectedDate) {

			// Keeps the start text, year and month, then opens the end slider, so the duration is
			// set only after both picks.
			duration_start = month(selectedDate.get(Calendar.MONTH)) + " "
					+ selectedDate.get(Calendar.YEAR);
			Log.d("Start date", "###" + duration_start);

			start_year = selectedDate.get(Calendar.YEAR);
			start_month = selectedDate.get(Calendar.MONTH);

			Project_Details.dialog_call = 2;
			showDialog(MONTHYEARDATESELECTOR_ID_END);

		}
	};

	private DateSlider.OnDateSetListener mMonthYearSetEndListener = new DateSlider.OnDateSetListener() {
		@Override
		public void onDateSet(DateSlider view, Calendar selectedDate) {

			String duration_End = month(selectedDate.get(Calendar.MONTH)) + " "
					+ selectedDate.get(Calendar.YEAR);
			Log.d("End date", "###" + duration_End);

			end_year = selectedDate.get(Calendar.YEAR);
			end_month = selectedDate.get(Calendar.MONTH);

			// Accepts the range when the end year is later, or the years match and the end month
			// is equal or later; otherwise it alerts and clears the field, e.g. start month 5 with
			// end month 3 in the same year is rejected.
			if (end_year > start_year) {
				et_duration.setText(duration_start + " / " + duration_End);

			} else {
				if (end_year == start_year) {

					if (end_month > start_month) {
						et_duration.setText(duration_start + " / "
								+ duration_End);
					} else {
						if (start_month == end_month) {
							et_duration.setText(duration_start + " / "
									+ duration_End);
						} else {

							Alert_dialog("start Date is high compare to End Date.");
							et_duration.setText("");
						}
					}
				} else {
					Alert_dialog("start Date is high compare to End Date.");
					et_duration.setText("");
				}
			}
		}
	};
	
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog1 = null;

		/**
		 * Create a new date picker dialog with the current date as the default
		 * date
		 */
		Calendar c = Calendar.getInstance();

		switch (id) {
		case MONTHYEARDATESELECTOR_ID:
			return new MonthYearDateSlider(this, mMonthYearSetListener, c);
		case MONTHYEARDATESELECTOR_ID_END:
			return new MonthYearDateSlider(this, mMonthYearSetEndListener, c);

		case EDITDIALOG: {
			dialog = null;

			dialog = new Dialog(this, R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_edit_project_detail);
			// The edit dialog is built and shown here directly; its button listeners act on this
			// activity's views and the database.
			dialog.show();

			final Button btn_delete = (Button) dialog
					.findViewById(R.id.btn_delete);
			final Button btn_Edit = (Button) dialog.findViewById(R.id.btn_edit);
			final Button btn_cancel = (Button) dialog
					.findViewById(R.id.btn_cancel);

			btn_Edit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					btn_save.setEnabled(true);
					btn_edit.setEnabled(false);
					et_duration.setEnabled(true);
					et_project_title.setEnabled(true);
					et_role.setEnabled(true);
					et_teamsize.setEnabled(true);
					et_technology.setEnabled(true);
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

					// Deletes the project row, then finishes and opens a fresh list so the deleted
					// project no longer appears.
					Splash.db.delete_project(project_id);
					finish();
					startActivity(new Intent(Project_Details_Update.this,
							Project_Details_List.class).putExtra("Resume_id",
							resume_id));

				}
			});

			// The value returned for this id comes from the superclass, not from the dialog shown
			// above.
			dialog1 = super.onCreateDialog(EDITDIALOG);
			break;
		}
		}
		return dialog1;
	}
	
	// ******** Get the percentage ***************
	private void getPercentage(int count) {

		// Float division keeps the fraction before scaling, e.g. 4 of 5 gives 0.8 times 100 = 80;
		// the int cast truncates.
		float per1 = ((((float) count) / (float) 5)) * 100;

		Log.d("percentage", "** " + per1);
		per = (int) per1;

	}

	/**
	 * Shows a one-button alert whose Ok only dismisses it; the calling code continues without
	 * waiting for the user.
	 */
	public void Alert_dialog(String msg) {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setTitle("Alert!");
		alert.create();
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		alert.show();
	}
}
