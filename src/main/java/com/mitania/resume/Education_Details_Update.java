/*
 * Shows one stored education entry of a resume read-only, lets the user unlock it for editing or
 * delete it, and writes edited values back. onCreate reads the entry and resume ids from the
 * launching intent, loads the row through Splash.db, fills and disables the fields, and only then
 * attaches the radio-group and result-text listeners. The field result carries the current result
 * type ("Percentage" or "CPI") from loading, through the range checks, to saving. Saving and
 * deleting both finish this screen and open Education_Detail_List for the same resume id.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.Calendar;

public class Education_Details_Update extends Activity implements OnClickListener {
	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog.
	 */
	static final int YEAROFPASSING = 3;

	static final int EDITDIALOG = 4;


	EditText et_degree, et_university, et_college, et_result;
	TextView tv_title, et_year_of_passing, tv_result;
	Button btn_clear, btn_save, btn_edit;

	RadioButton rb, rb_percentage, rb_cpi;

	RadioGroup rg;
	int back = 0;

	String st_degree, st_university, st_college, st_result,
			st_year_of_passing;
	/**
	 * result holds the result type currently in force; test holds the shortened text put back
	 * after an out-of-range entry.
	 */
	String result, test;

	/**
	 * education_id and resume_id come from the intent; count is the number of non-empty fields
	 * tallied on save.
	 */
	int education_id, count, resume_id;

	/**
	 * Completion percentage derived from count by getPercentage and saved with the entry.
	 */
	int per;

	Dialog dialog;
	/**
	 * Numeric result as stored; it is shown in et_result by string concatenation, so 85.5 appears
	 * as "85.5" and 70 as "70.0".
	 */
	double db_result;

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
		setContentView(R.layout.education_detail);

		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker= EasyTracker.getTracker();
		
		tracker.trackEvent("Education_Detail_Update", "Education_Detail_Update", "",
			         0L);
		
		Intilization();
		get_intent();
		get_Data();
		set_edittext();
		setonclick();
		// Registered after set_edittext so the initial setChecked call does not fire it and wipe
		// the loaded result. Switching type changes the unit label and empties the result, since a
		// value valid on one scale may be out of range on the other.
		rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {

				rb = (RadioButton) findViewById(checkedId);
				result = rb.getText().toString();
				if (result.equals("Percentage")) {
					tv_result.setText("%");
				} else {
					tv_result.setText("/10");
				}
				et_result.setEnabled(true);
				et_result.setText("");
			}
		});

		// Also attached after the loaded value is set, so filling the field at startup does not
		// run the range check.
		et_result.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				if (result.equals("Percentage")) {
					final String enteredValue = s.toString();
					// Empty text, a bare "0" and a lone "." skip the range check.
					if (checkNullValues(enteredValue)) {
						// Values above 100 raise a dialog whose Ok keeps the first two characters,
						// so "150" becomes "15"; setting that text re-enters this watcher, and
						// "15" passes.
						if (Float.parseFloat(enteredValue.trim()) > 100) {

							AlertDialog.Builder builder = new AlertDialog.Builder(
									Education_Details_Update.this);
							builder.setMessage("Percentage Value should be Less than 100");
							builder.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int which) {

											Log.d("enteredValue", ""
													+ enteredValue);
											test = enteredValue.substring(0, 2);

											Log.d("enteredValue", "" + test);
											et_result.setText(test);
											et_result.setSelection(test.length());

										}
									});
							builder.show();

						}
					}
				} else if (result.equals("CPI")) {

					final String enteredValue = s.toString();
					if (checkNullValues(enteredValue)) {

						Log.d("if", "string " + enteredValue);
						// Same check on the 10-point scale: "12" raises the dialog and Ok leaves
						// just "1".
						if (Float.parseFloat(enteredValue.trim()) > 10) {

							AlertDialog.Builder builder = new AlertDialog.Builder(
									Education_Details_Update.this);
							builder.setMessage("Percentage Value should be Less than 10");
							builder.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int which) {
											Log.d("enteredValue", ""
													+ enteredValue);
											test = enteredValue.substring(0, 1);
											Log.d("enteredValue", "" + test);
											et_result.setText(test);
											et_result.setSelection(test.length());

										}
									});
							builder.show();

						}
					}
				}
			}
		});

	}

	/**
	 * Returns true only for non-null text that, once trimmed, is neither empty nor exactly "0"
	 * or ".". "0.0" and "00" count as filled.
	 */
	public static boolean checkNullValues(String valueToCheck) {
		boolean returnvalue = false;
		Log.i("Log", "CheckForNullValues : " + valueToCheck);
		if (valueToCheck != null) {
			String valueCheck = valueToCheck.trim();
			Log.i("Log1", "CheckForNullValues : " + valueToCheck);
			if (valueCheck.equals("") || valueCheck.equals("0") || valueCheck.equals(".")) {
				Log.i("Log2", "Returning false 0 or Blank");
				returnvalue = false;
			} else {
				returnvalue = true;
			}
		}
		return returnvalue;
	}

	public void Intilization() {
		et_degree = (EditText) findViewById(R.id.et_degree);
		et_university = (EditText) findViewById(R.id.et_university);
		et_college = (EditText) findViewById(R.id.et_college_school);
		et_result = (EditText) findViewById(R.id.et_result);
		et_year_of_passing = (TextView) findViewById(R.id.et_yearof_passing);
		tv_title = (TextView) findViewById(R.id.textView1);
		tv_result = (TextView) findViewById(R.id.textView3);
		btn_clear = (Button) findViewById(R.id.btn_clear);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_edit = (Button) findViewById(R.id.btn_edit);

		rg = (RadioGroup) findViewById(R.id.radioGroup1);
		rb_percentage = (RadioButton) findViewById(R.id.radio0);
		rb_cpi = (RadioButton) findViewById(R.id.radio1);

		// The title uses a font loaded from the app's assets.
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Requests the soft keyboard as the screen opens.
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

		btn_edit.setVisibility(Button.VISIBLE);
		btn_edit.setEnabled(true);

	}

	public void get_intent() {

		// Both ids come from required extras; getExtras() must not return null, and a missing key
		// reads as 0.
		education_id = getIntent().getExtras().getInt("Education_id");
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void setonclick() {
		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_edit.setOnClickListener(this);
		et_year_of_passing.setOnClickListener(this);
	}

	public void get_Data() {

		// Only the first row of the query is used; the cursor is closed whether or not a row came
		// back.
		Cursor c = Splash.db.retrive_education_detail(education_id);
		if (c.getCount() > 0) {
			c.moveToFirst();

			st_degree = c.getString(c.getColumnIndex("degree"));

			st_university = c.getString(c.getColumnIndex("university"));

			st_college = c.getString(c.getColumnIndex("college"));

			db_result = c.getDouble(c.getColumnIndex("result"));

			st_year_of_passing = c.getString(c
					.getColumnIndex("yearof_passing"));

			st_result = c.getString(c.getColumnIndex("education_result"));
		}
		c.close();
	}

	public void set_edittext() {

		et_degree.setText(st_degree);
		et_university.setText(st_university);
		et_college.setText(st_college);
		et_result.setText("" + db_result);
		et_year_of_passing.setText(st_year_of_passing);

		// the stored result type applies until the user picks another one
		result = st_result;

		// Any stored type other than "Percentage" is shown as CPI on the 10-point scale.
		if (st_result.equals("Percentage")) {
			rb_percentage.setChecked(true);

		} else {
			rb_cpi.setChecked(true);
		}
		if (st_result.equals("Percentage")) {
			tv_result.setText("%");
		} else {
			tv_result.setText("/10");
		}

		// The screen opens read-only; the Edit action in the edit dialog re-enables these views
		// and the Save button.
		et_degree.setEnabled(false);
		et_university.setEnabled(false);
		et_college.setEnabled(false);
		et_result.setEnabled(false);
		et_year_of_passing.setEnabled(false);
		btn_save.setEnabled(false);
		rb_cpi.setEnabled(false);
		rb_percentage.setEnabled(false);

	}

	public void onClick(View v) {

		if (v == btn_save) {
			// College is the only field not required; checks stop at the first empty field and
			// show its message.
			if (et_degree.length() == 0) {
				Alert_dialog("Degree/Course should not empty!");
			} else if (et_university.length() == 0) {
				Alert_dialog("University/Board should not empty!");
			} else if (et_result.length() == 0) {
				Alert_dialog("Result should not empty!");
			} else if (et_year_of_passing.length() == 0) {
				Alert_dialog("Year of passing should not empty!");
			} else {
				String st_degree = et_degree.getText().toString();
				String st_university = et_university.getText().toString();
				String st_college = et_college.getText().toString();
				String st_result = et_result.getText().toString();
				String st_yearof_passing = et_year_of_passing.getText()
						.toString();

				// Because the four required fields are already non-empty here, count ends at 4 or
				// 5, giving a completion of 80 or 100.
				count = 0;
				if (st_degree.length() > 0) {
					count++;
				}
				if (st_university.length() > 0) {
					count++;
				}

				if (st_college.length() > 0) {
					count++;
				}
				if (st_result.length() > 0) {
					count++;
				}
				if (st_yearof_passing.length() > 0) {
					count++;
				}

				getPercentage(count);

				// The result text is parsed as a double, and the type saved is the one held in
				// result.
				Splash.db.upadate_Education_info(education_id, st_degree,
						st_university, st_college, Double
								.parseDouble(st_result), st_yearof_passing,
						per, result);
				// The screen closes before the list opens, so Back from the list does not return
				// here.
				finish();
				startActivity(new Intent(Education_Details_Update.this,
						Education_Detail_List.class).putExtra("Resume_id",
						resume_id));
			}

		} else if (v == et_year_of_passing) {
			showDialog(YEAROFPASSING);

		} 
	else if(v == btn_edit){
			showDialog(EDITDIALOG);
		}

	else  if(v == btn_clear){
		// Clears the text only; the chosen result type and the enabled state of each view stay as
		// they are.
		et_college.setText("");
		et_degree.setText("");
		et_result.setText("");
		et_university.setText("");
		et_year_of_passing.setText("");
	}
	}

	/**
	 * Maps a zero-based Calendar month index to its English name; 2 gives "March", and any value
	 * outside 0 to 11 gives null.
	 */
	public String month(int id) {
		String month = null;
		switch (id) {
		case 0: {
			month = "January";
			break;
		}
		case 1: {
			month = "February";
			break;
		}
		case 2: {
			month = "March";
			break;
		}
		case 3: {
			month = "April";
			break;
		}
		case 4: {
			month = "May";
			break;
		}
		case 5: {
			month = "June";
			break;
		}
		case 6: {
			month = "July";

			break;
		}
		case 7: {
			month = "August";
			break;
		}
		case 8: {
			month = "September";
			break;
		}
		case 9: {
			month = "October";
			break;
		}
		case 10: {
			month = "November";
			break;
		}
		case 11: {
			month = "December";
			break;
		}
		}
		return month;

	}

	/** Callback received when the user sets a month and year in the Month Picker */
	private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {

		public void onDateSet(DateSlider view, Calendar selectedDate) {

			// Year of passing is kept as text: the month name, a space, then the year.
			String year_of_passing = new StringBuilder()
					.append(month(selectedDate.get(Calendar.MONTH)))
					.append(" ").append(selectedDate.get(Calendar.YEAR))
					.toString();

			Log.d("Start date", "###" + year_of_passing);

			et_year_of_passing.setText(year_of_passing);

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog1 = null;

		// get the current date
		final Calendar c = Calendar.getInstance();

		switch (id) {
		case YEAROFPASSING:

			// The slider starts at the current month and year.
			dialog1 = new MonthYearDateSlider(this, mMonthYearSetListener, c);
			break;

		case EDITDIALOG: {
			// The dialog is kept in the field so the button listeners below can dismiss it; it is
			// shown here directly rather than returned.
			dialog = null;
			dialog = new Dialog(Education_Details_Update.this,
					R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_edit_project_detail);
			dialog.show();
			Button btn_delete = (Button) dialog
					.findViewById(R.id.btn_delete);
			
			Button btn_Edit = (Button) dialog.findViewById(R.id.btn_edit);
			Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

			btn_Edit.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					dialog.dismiss();

					// Unlocks every text field, both radio buttons and Save, and disables Edit so
					// the unlock is not offered again while editing.
					btn_save.setEnabled(true);
					btn_edit.setEnabled(false);
					et_college.setEnabled(true);
					et_degree.setEnabled(true);
					et_result.setEnabled(true);
					et_university.setEnabled(true);
					et_year_of_passing.setEnabled(true);
					
					rb_cpi.setEnabled(true);
					rb_percentage.setEnabled(true);
					
				}
			});

			btn_cancel.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					dialog.dismiss();

				}
			});

			btn_delete.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					dialog.dismiss();
					// Removes the entry, then closes this screen and reopens the list for the same
					// resume.
					Splash.db.delete_education(education_id);
					finish();
		startActivity(new Intent(Education_Details_Update.this,
				Education_Detail_List.class).putExtra("Resume_id",
				resume_id));
					

				}
			});

			dialog1 = super.onCreateDialog(EDITDIALOG);
			break;
		}
		
		}
		return dialog1;
	}

	private void getPercentage(int count2) {

		// Share of the five fields that are filled, as a whole percentage: 4 of 5 gives 80.0,
		// truncated to 80.
		float per_float = ((float) count2 / 5) * 100;

		Log.d("percentage", "** " + per_float);

		per = (int) per_float;

	}

	/**
	 * Shows msg in a titled alert whose Ok button only dismisses it; used by the save validation.
	 */
	public void Alert_dialog(String msg) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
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
