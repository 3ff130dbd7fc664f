/*
 * Collects one work-experience entry for a resume and saves it. onCreate binds the views, reads
 * the resume id from the launching intent and wires the clicks. Tapping the period field opens a
 * month-year picker for the start date, whose listener at once opens a second picker for the end
 * date. The end listener checks the range before writing "Start / End" into the period field.
 * Saving checks four required fields, derives a completion percentage from how many of the five
 * are filled, inserts the row through Splash.db and replaces this screen with the experience list
 * for the same resume.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.Calendar;

public class Experience_detail extends Activity implements View.OnClickListener {

	EditText et_company, et_position, et_location, et_job_responsibility;
	TextView et_period;

	TextView tv_title;
	Button btn_save, btn_clear;
	/**
	 * Formatted start label written by the start-date listener and read by the end-date listener;
	 * it is set first because the end picker is only opened from the start listener.
	 */
	String duration_start;
	/**
	 * Year and zero-based Calendar.MONTH of the last picks, compared in the end-date listener to
	 * accept or reject the range.
	 */
	int start_month, start_year, end_month, end_year;
	/**
	 * per is written by getPercentage and read right after it in the save path; count is the tally
	 * of filled fields fed to it.
	 */
	int per, count;
	int resume_id;

	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog to choose the start or the end
	 * listener.
	 */
	static final int MONTHYEARDATESELECTOR_ID = 3;
	static final int MONTHYEARDATESELECTOR_ID_END = 4;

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
		tracker.trackEvent("Experience_Detail", "Experience_Detail", "", 0L);

		// Intilization must run before setonclick, because it assigns the view fields the
		// listeners are registered on.
		Intilization();
		get_intent();
		setonclick();
	}

	public void Intilization() {

		et_company = (EditText) findViewById(R.id.et_experience_company);
		et_position = (EditText) findViewById(R.id.et_position);
		et_period = (TextView) findViewById(R.id.et_period);
		et_location = (EditText) findViewById(R.id.et_location);
		et_job_responsibility = (EditText) findViewById(R.id.et_job_responsibility);
		tv_title = (TextView) findViewById(R.id.textView1);
		btn_clear = (Button) findViewById(R.id.btn_clear);
		btn_save = (Button) findViewById(R.id.btn_save);
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);

	}

	public void get_intent() {

		// getExtras() returns null when the intent carries no extras, and this line would then
		// throw; a missing "Resume_id" key yields 0.
		resume_id = getIntent().getExtras().getInt("Resume_id");

	}

	public void setonclick() {

		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		et_period.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == btn_save) {

			// The first empty required field shows an alert and stops the save; job responsibility
			// is the only optional field.
			if (et_company.length() == 0) {
				Alert_dialog("Company should not empty!");
			} else if (et_position.length() == 0) {
				Alert_dialog("Position should not empty!");
			} else if (et_period.length() == 0) {
				Alert_dialog("Period should not empty!");
			} else if (et_location.length() == 0) {
				Alert_dialog("Location should not empty!");
			} else {

				String st_company_name = et_company.getText().toString();
				String st_position = et_position.getText().toString();
				String st_period = et_period.getText().toString();
				String st_location = et_location.getText().toString();
				String st_job_responsibility = et_job_responsibility.getText()
						.toString();

				// The four checks above have passed, so count ends as 4 or 5 here, which makes per
				// 80 or 100.
				count = 0;
				if (st_company_name.length() > 0) {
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
				if (st_job_responsibility.length() > 0) {
					count++;
				}
				getPercentage(count);
				Splash.db.Insert_Exprience_info(resume_id, st_company_name,
						st_position, st_period, st_location,
						st_job_responsibility, per);

				// Closes this screen and opens the list, passing resume_id so the list shows the
				// same resume.
				finish();
				startActivity(new Intent(Experience_detail.this,
						Experience_Detail_List.class).putExtra("Resume_id",
						resume_id));
			}

		} else if (v == et_period) {
			// Static flag on Project_Details, set to 1 before the start picker and to 2 before the
			// end picker.
			Project_Details.dialog_call = 1;

			showDialog(MONTHYEARDATESELECTOR_ID);
		} else if (v == btn_clear) {

			// Empties all five fields, including the period chosen through the pickers.
			et_company.setText("");
			et_job_responsibility.setText("");
			et_location.setText("");
			et_period.setText("");
			et_position.setText("");

		}

	}

	/**
	 * Maps a zero-based Calendar.MONTH value to its English name, so 0 gives January and 11 gives
	 * December; any other id returns null.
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
		}

		return null;
	}

	private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {

		public void onDateSet(com.mitania.resume.DateSlider view,
				Calendar selectedDate) {

			// For example, month 2 gives "March " followed by the year.
			duration_start = month(selectedDate.get(Calendar.MONTH)) + " "
					+ selectedDate.get(Calendar.YEAR);
			Log.d("Start date", "###" + duration_start);
			start_year = selectedDate.get(Calendar.YEAR);
			start_month = selectedDate.get(Calendar.MONTH);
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

			// The range is accepted when the end year is later, or when the years match and the
			// end month is the same or later. With start month 5 and end month 3 in the same year,
			// the range is rejected: an alert shows and the period field is cleared.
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

		// For count 4, 4 / 5 * 100 gives 80.0, and the int cast gives 80; the cast truncates any
		// fraction.
		float per1 = (((float) count / 5.00f) * 100.00f);
		Log.d("percentage", "** " + per1);
		per = (int) per1;

	}

	/**
	 * Shows a modal alert whose Ok button dismisses it. show() returns at once, so the caller's
	 * next statements still run, as when the end listener clears the field after alerting.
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
