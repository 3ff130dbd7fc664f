/*
 * Shows a stored work-experience entry for viewing, editing or deleting. onCreate binds the views
 * on the same layout as the add screen, reads the experience and resume ids, loads the row from
 * Splash.db, fills and disables the fields, and wires the clicks. The Edit button opens a custom
 * dialog. Its Edit choice enables the fields and Save, its Delete choice removes the row, and its
 * Cancel choice closes it. The period pickers and the save checks work as on the add screen,
 * except that saving updates the row by experience id; save and delete both finish and open the
 * experience list for the resume id.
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

public class Experience_detail_Update extends Activity implements
		View.OnClickListener {

	EditText et_company, et_position, et_location, et_job_respo;
	TextView et_period;
	Button btn_save, btn_clear, btn_edit;
	String duration_start;
	int start_month, start_year, end_month, end_year;
	/**
	 * Values loaded by get_Data; they stay null when no row matches expirence_id. The save path
	 * shadows them with locals of the same names.
	 */
	String st_company, st_position, st_period, st_location, st_job_respon;
	/**
	 * expirence_id selects the row to read, update and delete; resume_id is only passed on to the
	 * list screen.
	 */
	int expirence_id, resume_id;
	int per, count;

	TextView tv_title;
	/**
	 * Holds the edit dialog so that the button listeners inside it can dismiss it; assigned in
	 * onCreateDialog.
	 */
	Dialog dialog = null;

	static final int MONTHYEARDATESELECTOR_ID = 3;
	static final int MONTHYEARDATESELECTOR_ID_END = 4;
	/**
	 * Dialog id for the edit, delete and cancel menu, handled in onCreateDialog next to the two
	 * picker ids.
	 */
	static final int EDITDIALOG = 5;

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
		setContentView(R.layout.exprience_details);

		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Experience_detail_update",
				"Experience_detail_update", "", 0L);

		Intilization();
		get_intent();
		// get_Data needs expirence_id from get_intent, and set_edittext needs the values get_Data
		// loads, so these three calls must keep this order.
		get_Data();
		set_edittext();
		setonclick();
	}

	public void Intilization() {

		et_company = (EditText) findViewById(R.id.et_experience_company);
		et_position = (EditText) findViewById(R.id.et_position);
		et_period = (TextView) findViewById(R.id.et_period);
		et_location = (EditText) findViewById(R.id.et_location);
		et_job_respo = (EditText) findViewById(R.id.et_job_responsibility);
		tv_title = (TextView) findViewById(R.id.textView1);
		btn_clear = (Button) findViewById(R.id.btn_clear);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_edit = (Button) findViewById(R.id.btn_edit);
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);

		// Made visible and enabled so that the entry can be unlocked or deleted through
		// EDITDIALOG.
		btn_edit.setVisibility(View.VISIBLE);
		btn_edit.setEnabled(true);

	}

	public void get_intent() {

		// Keys are read as spelled; a missing key yields 0, and get_Data then looks up that id.
		expirence_id = getIntent().getExtras().getInt("Exprience_id");

		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void setonclick() {

		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_edit.setOnClickListener(this);
		et_period.setOnClickListener(this);
	}

	public void get_Data() {
		Cursor c = Splash.db.retrive_experience_detail(expirence_id);
		// With no matching row the st_ fields keep their previous values, and the cursor is closed
		// in either case.
		if (c.getCount() > 0) {
			c.moveToFirst();
			st_company = c.getString(c.getColumnIndex("company"));
			st_position = c.getString(c.getColumnIndex("position"));
			st_period = c.getString(c.getColumnIndex("period"));
			st_location = c.getString(c.getColumnIndex("Location"));
			st_job_respon = c.getString(c.getColumnIndex("job_responsiblity"));
		}
		c.close();
	}

	// Shows the stored entry read-only until the user chooses to edit it
	public void set_edittext() {
		et_company.setText(st_company);
		et_position.setText(st_position);
		et_period.setText(st_period);
		et_location.setText(st_location);
		et_job_respo.setText(st_job_respon);

		// Disabled views receive no clicks, so the period picker cannot open until Edit is chosen;
		// Save stays off until then too, while Clear stays enabled.
		et_company.setEnabled(false);
		et_job_respo.setEnabled(false);
		et_location.setEnabled(false);
		et_period.setEnabled(false);
		et_position.setEnabled(false);

		btn_save.setEnabled(false);
	}

	@Override
	public void onClick(View v) {

		if (v == btn_save) {
			if (et_company.length() == 0) {
				Alert_dialog("Company should not empty!");
			} else if (et_position.length() == 0) {
				Alert_dialog("Position should not empty!");
			} else if (et_period.length() == 0) {
				Alert_dialog("period should not empty!");
			} else if (et_location.length() == 0) {
				Alert_dialog("Location should not empty!");
			} else {
				// These locals shadow the fields, so the values loaded at start stay as they were.
				String st_company = et_company.getText().toString();
				String st_position = et_position.getText().toString();
				String st_period = et_period.getText().toString();
				String st_location = et_location.getText().toString();
				String st_job_respon = et_job_respo.getText().toString();

				// The four checks above have passed, so count is 4 or 5 and per becomes 80 or 100.
				count = 0;
				if (st_company.length() > 0) {
					count++;
				}
				if (st_position.length() > 0) {
					count++;
				}
				if (st_period.length() > 0) {
					count++;
				}
				if (st_location.length() > 0) {
					count++;
				}
				if (st_job_respon.length() > 0) {
					count++;
				}
				getPercentage(count);

				// Overwrites the row identified by expirence_id with the edited values and the new
				// percentage.
				Splash.db.upadate_exprience_info(expirence_id, st_company,
						st_position, st_period, st_location, st_job_respon, per);
				finish();
				startActivity(new Intent(Experience_detail_Update.this,
						Experience_Detail_List.class).putExtra("Resume_id",
						resume_id));

			}

		} else if (v == et_period) {
			Project_Details.dialog_call = 1;

			showDialog(MONTHYEARDATESELECTOR_ID);
		} else if (v == btn_edit) {

			// Opens the custom menu built under EDITDIALOG in onCreateDialog.
			showDialog(EDITDIALOG);
		} else if (v == btn_clear) {

			// Empties all five fields; this takes effect even while they are disabled.
			et_company.setText("");
			et_position.setText("");
			et_period.setText("");
			et_location.setText("");
			et_job_respo.setText("");
		}

	}

	/**
	 * Same mapping as the add screen: zero-based month to its English name, null outside 0 to 11.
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

		}
		return month;
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		MonthYearDateSlider mMonthYearSlider = null;
		// Both pickers open at the current date.
		Calendar c = Calendar.getInstance();

		switch (id) {
		case MONTHYEARDATESELECTOR_ID:

			mMonthYearSlider = new MonthYearDateSlider(this,
					mMonthYearSetListener, c);
			return mMonthYearSlider;

		case MONTHYEARDATESELECTOR_ID_END:

			mMonthYearSlider = new MonthYearDateSlider(this,
					mMonthYearSetEndListener, c);
			return mMonthYearSlider;
		case EDITDIALOG:

			// Custom-styled dialog without a title; its three buttons are looked up from its own
			// layout.
			dialog = new Dialog(this, R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_edit_project_detail);
			dialog.show();

			Button btn_delete = (Button) dialog.findViewById(R.id.btn_delete);
			Button btn_Edit = (Button) dialog.findViewById(R.id.btn_edit);
			Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

			// Unlocks the form: enables the fields and Save, and disables the screen's Edit button
			// so the menu is not offered again.
			btn_Edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					btn_save.setEnabled(true);
					btn_edit.setEnabled(false);

					et_company.setEnabled(true);
					et_position.setEnabled(true);
					et_period.setEnabled(true);
					et_location.setEnabled(true);
					et_job_respo.setEnabled(true);
				}
			});

			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			// Removes the entry by expirence_id, then leaves for the list of the same resume.
			btn_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					Splash.db.delete_expirence(expirence_id);
					finish();
					startActivity(new Intent(Experience_detail_Update.this,
							Experience_Detail_List.class).putExtra("Resume_id",
							resume_id));
				}
			});

			return super.onCreateDialog(EDITDIALOG);
		}
		return null;
	}

	private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {

		public void onDateSet(com.mitania.resume.DateSlider view,
				Calendar selectedDate) {

			// Records the start label and values that the end listener compares against, then
			// opens the end picker.
			duration_start = month(selectedDate.get(Calendar.MONTH)) + " "
					+ selectedDate.get(Calendar.YEAR);
			start_year = selectedDate.get(Calendar.YEAR);
			start_month = selectedDate.get(Calendar.MONTH);

			Log.d("Start date", "###" + duration_start);
			Project_Details.dialog_call = 2;
			// Ask for the end date once the start date is chosen
			showDialog(MONTHYEARDATESELECTOR_ID_END);

		}

	};

	private DateSlider.OnDateSetListener mMonthYearSetEndListener = new DateSlider.OnDateSetListener() {

		public void onDateSet(com.mitania.resume.DateSlider view,
				Calendar selectedDate) {

			String duration_End = month(selectedDate.get(Calendar.MONTH))
					+ " " + selectedDate.get(Calendar.YEAR);

			Log.d("End date", "###" + duration_End);
			end_year = selectedDate.get(Calendar.YEAR);
			end_month = selectedDate.get(Calendar.MONTH);

			// Same rules as the add screen: a later end year, or the same year with the same or a
			// later month, is accepted. Otherwise an alert shows and the period field is cleared.
			if (end_year > start_year) {
				et_period.setText(duration_start + " / " + duration_End);

			} else if (end_year == start_year) {
				if (end_month > start_month) {
					et_period.setText(duration_start + " / " + duration_End);
				} else {
					if (start_month == end_month) {
						et_period
								.setText(duration_start + " / " + duration_End);
					} else {
						Alert_dialog("start Date is high compare to End Date.");
						et_period.setText("");
					}

				}
			} else {
				Alert_dialog("start Date is high compare to End Date.");
				et_period.setText("");
			}

		}

	};

	// Share of the five fields that are filled in, as a percentage
	private void getPercentage(int count) {

		// For count 5, 5 / 5 * 100 gives 100.0, and the cast gives 100.
		float per1 = (((float) count / 5.00f) * 100.00f);
		Log.d("percentage", "** " + per1);
		per = (int) per1;

	}

	/**
	 * Shows a modal alert with an Ok button that dismisses it; show() does not block, so the
	 * caller's next statements still run.
	 */
	public void Alert_dialog(String msg) {

		AlertDialog.Builder alert;
		alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setTitle("Alert!");
		alert.create();

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		alert.show();

	}

}
