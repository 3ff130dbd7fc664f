/*
 * Edits the personal section of one resume. The resume id comes from the launching intent, any
 * stored row is loaded through Splash.db into the form, and Save writes the form back. onCreate
 * must look up the views first, then read the id, attach listeners, load data and fill the fields,
 * because each step uses what the step before it set. The birth date is chosen in a date picker
 * whose year, month and day fields are shared by the date listener, set_date and updateDisplay,
 * and dates after today are rejected. Each save also stores how many of the seven fields are
 * filled as a whole-number percentage.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.Calendar;
import java.util.regex.Pattern;

public class Personal_Information extends Activity implements
		View.OnClickListener {

	Button btn_save, btn_clear, btn_date;
	EditText et_address, et_email_id, et_language, et_phone_number, et_name;
	TextView tv_birthdate,tv_title;
	RadioGroup rg;
	RadioButton rb, rb_male, rb_female, rb_dont_show;
	/**
	 * Values loaded from the stored row. They feed edittext_settext and stay null when the resume
	 * has no personal row yet.
	 */
	String st_name, st_gender, st_birthday, st_address, st_language,
			st_phone_no, st_email_id;
	/**
	 * Picker state follows Calendar's convention, so month is zero-based and January is 0;
	 * updateDisplay adds one when writing the text.
	 */
	private int year;
	private int month;
	private int day;
	final int DATE_DIALOG_ID = 1;
	/**
	 * Gender label taken from the checked radio button. Null means none is chosen, which lowers
	 * the percentage.
	 */
	String gender_all;
	/**
	 * per is the completion percentage, 0 to 100, that is written with each save.
	 */
	int resume_id,per;
	private Tracker tracker;
	/**
	 * Filled-field tally. onClick resets it to 0 before recounting, because getData_by_id may
	 * already have added to it.
	 */
	int count=0;
	int cur_month,cur_year,cur_date;
	
	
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
		setContentView(R.layout.personal_information);
		
		Intilization();
		get_intent();
		set_click();
		getData_by_id();
		edittext_settext();
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Personal Information", "Personal_Information_Screen", "", 0l);

		// With an empty birthdate the picker starts on today.
		if (tv_birthdate.getText().length() == 0) {
			// For the initial date show current date
			final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		} else {
			// The stored birthdate has the M/D/Y form that updateDisplay writes, with a one-based
			// month, so a leading 3 becomes month 2, which is Calendar's March.
			String birthday = tv_birthdate.getText().toString();
			String delimiter = "/";
			String[] arr = birthday.split(delimiter);
			month = Integer.parseInt(arr[0])-1;
			day= Integer.parseInt(arr[1]);
			year=Integer.parseInt(arr[2]);
			Log.d("Month :: day :: year","::"+month+"::"+day+"::"+year);
		}
		
		// Keeps gender_all in step with the checked button as the user taps.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				
				rb = (RadioButton) findViewById(checkedId);
				gender_all = rb.getText().toString();

			}
		});
		
	}

	public void getData_by_id() {
		// Only the first row is read, and the cursor is closed at the end whether or not a row was
		// found.
		Cursor c = Splash.db.retrive_personal_info(resume_id);

		if( c.getCount() > 0 ){
			c.moveToFirst();
			st_name = c.getString(c.getColumnIndex("full_name"));
			st_gender = c.getString(c.getColumnIndex("gender"));
			st_birthday = c.getString(c.getColumnIndex("birthdate"));
			st_address = c.getString(c.getColumnIndex("address"));
			st_language = c.getString(c.getColumnIndex("language"));
			st_phone_no = c.getString(c.getColumnIndex("phone_number"));
			st_email_id = c.getString(c.getColumnIndex("email_id"));
			
			// Counts the filled fields for the completion percentage. Gender counts when it is not
			// null, and the other fields count when they are non-empty.
			if(st_name.length() > 0){
				count++;
			}if(st_gender != null){
				count++;
			}if(st_birthday.length() > 0){
				count++;
			}if(st_address.length() > 0){
				count++;
			}if(st_language.length() > 0){
				count++;
			}if(st_phone_no.length() > 0){
				count++;
			}if(st_email_id.length() > 0){
				count++;
			}
			
			getPercentage(count);
		}
		
		c.close();

	}

	private void getPercentage(int count) {
		
		// Seven fields make 100. The float result is truncated, so 5 filled fields give 71.43 and
		// per becomes 71.
		float per1 = (count/7f)*100;
		Log.d("percentage", "** "+per1);
		per = (int) per1;
	}

	public void edittext_settext() {
		et_name.setText(st_name);
		tv_birthdate.setText(st_birthday);
		et_address.setText(st_address);
		et_language.setText(st_language);
		et_phone_number.setText(st_phone_no);
		et_email_id.setText(st_email_id);

		// A stored value other than Female or Male, such as "do not show", checks the third
		// button; with no value all three buttons are unchecked.
		if (st_gender != null) {
			if (st_gender.equals("Female")) {
				rb_female.setChecked(true);
			} else if (st_gender.equals("Male")) {
				rb_male.setChecked(true);
			} else {
				rb_dont_show.setChecked(true);
			}
		} else {
			rb_female.setChecked(false);
			rb_male.setChecked(false);
			rb_dont_show.setChecked(false);
		}

	}

	public void Intilization() {
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_clear = (Button) findViewById(R.id.btn_clear);
		btn_date = (Button) findViewById(R.id.btn_select_date);
		rg = (RadioGroup) findViewById(R.id.radioGroup1);

		rb_dont_show = (RadioButton) findViewById(R.id.radio2);
		rb_male = (RadioButton) findViewById(R.id.radio1);
		rb_female = (RadioButton) findViewById(R.id.radio0);

		tv_birthdate = (TextView) findViewById(R.id.txt_birth_date);
		
		tv_title = (TextView) findViewById(R.id.textView1);

		et_name = (EditText) findViewById(R.id.et_full_name);
		et_address = (EditText) findViewById(R.id.et_address);
		et_language = (EditText) findViewById(R.id.et_language);
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);
		et_email_id = (EditText) findViewById(R.id.et_email_id);
		
		// The title font is loaded from the assets folder each time the screen is created.
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);

	}

	public void get_intent() {
		// getExtras() is used directly, so the launching intent must carry a Resume_id extra.
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void set_click() {
		btn_clear.setOnClickListener(this);
		btn_date.setOnClickListener(this);
		btn_save.setOnClickListener(this);
	}

	public void Alert_dialog(String msg){
	    // Shows a titled message with a single Ok button that only dismisses it. The caller
	    // carries on as soon as show() returns.
	    AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    alert.setMessage(msg);
	    alert.setTitle("Alert!");
	    alert.create();
	    alert.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
						return;
					}
				});
		alert.show();
	}
	
	@Override
	public void onClick(View v) {

		if (v == btn_save) {
			String full_name = et_name.getText().toString();
			String bdate = tv_birthdate.getText().toString();
			String add = et_address.getText().toString();
			String language = et_language.getText().toString();
			String phone_no = et_phone_number.getText().toString();
			String email_id = et_email_id.getText().toString();

			// Takes the label from whichever button is checked. If none is checked, gender_all
			// keeps its earlier value, which Clear sets to null.
			if (rb_male.isChecked()) {
				gender_all = rb_male.getText().toString();
			} else if (rb_female.isChecked()) {
				gender_all = rb_female.getText().toString();
			} else if(rb_dont_show.isChecked()){
				gender_all = rb_dont_show.getText().toString();
			}

			// Checks run in order and stop at the first empty field. Gender is not required here.
			if(et_name.length()==0){
				Alert_dialog("All Fields are mandatory");
			}else if(tv_birthdate.length()==0){
				Alert_dialog("All Fields are mandatory");
			}else if(et_address.length()==0){
				Alert_dialog("All Fields are mandatory");
			}
			else if(et_language.length()==0){
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_phone_number.length()==0){
				Alert_dialog("All Fields are mandatory");
			}
			else if(et_email_id.length()==0){
				Alert_dialog("All Fields are mandatory");
			}
			else if(!validateEmail(et_email_id.getText().toString())) {
				Alert_dialog("Enter valid E-mail Address");
			}
			else
			{
				
				//calculation of the percentage
				count = 0;
				if(full_name.length() > 0){
					count++;
				}if(gender_all != null){
					count++;
				}if(bdate.length() > 0){
					count++;
				}if(add.length() > 0){
					count++;
				}if(language.length() > 0){
					count++;
				}if(phone_no.length() > 0){
					count++;
				}if(email_id.length() > 0){
					count++;
				}
				
				getPercentage(count);
				
				// An existing row for this resume is updated; otherwise a new row is inserted.
				// Both paths store the "Don't show" label as "do not show", which edittext_settext
				// maps back to the third button.
				if(Splash.db.check_personal_data(resume_id)){
					if("Don't show".equals(gender_all)){
						gender_all = "do not show";
					}
					Splash.db.upadate_personal(resume_id,full_name,gender_all,bdate,add,language,phone_no,email_id,per);
					Toast.makeText(getApplicationContext(),"Personal Information updated Successfully", Toast.LENGTH_SHORT).show();
				}else{
					if("Don't show".equals(gender_all)){
						gender_all = "do not show";
					}
					Splash.db.Insert_personal_info(resume_id, full_name, gender_all, bdate,add, language, phone_no, email_id,per);
					Toast.makeText(getApplicationContext(),"Personal Information saved Successfully", Toast.LENGTH_SHORT).show();
				}
    			
				// The screen closes only after a save; a failed check leaves it open.
				finish();
			}
		} else if (v == btn_date) {

			// showDialog builds the picker through onCreateDialog the first time and reuses it on
			// later calls.
			showDialog(DATE_DIALOG_ID);

		} else if (v == btn_clear) {
			// Empties every field and unchecks the selected gender button. gender_all and
			// st_gender are set to null so the next save counts gender as missing.
			et_address.setText("");
			et_email_id.setText("");
			et_language.setText("");
			et_name.setText("");
			et_phone_number.setText("");
			tv_birthdate.setText("");
			
			if (rb_male.isChecked()) {
				rb_male.setChecked(false);
			} else if (rb_female.isChecked()) {
				rb_female.setChecked(false);
			} else if(rb_dont_show.isChecked()){
				rb_dont_show.setChecked(false);
			}
			
			gender_all = null;
			st_gender = null;
		}

	}
	
	/**
	 * Accepts 1 to 256 allowed characters, then an @, then a domain label followed by one or more
	 * dot-separated labels. matches() requires the whole string to fit the pattern.
	 */
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
	        .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
	                "\\@" +
	                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
	                "(" +
	                "\\." +
	                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
	                ")+"
	        );

		private boolean validateEmail(String email) {
			return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
		}
	
	
	// updating the date in the date view
	private void updateDisplay() {
		// Writes month+1/day/year, the same form that onCreate splits apart.
		tv_birthdate.setText(new StringBuilder().append(month + 1).append("/")
				.append(day).append("/").append(year));
	}

	// the call back received when the user "sets" the Date in the date picker
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Stores the choice in the shared fields before set_date checks it.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			set_date();
			
		}
	};
	
	
	public void set_date(){
		
		
			Calendar c1 = Calendar.getInstance();
			cur_year = c1.get(Calendar.YEAR);
	    	cur_month = c1.get(Calendar.MONTH);
	    	cur_date = c1.get(Calendar.DAY_OF_MONTH);
	    	
	    	// A date is accepted only if it is not after today. An earlier year passes and a later
	    	// year fails; in the same year the months are compared, and in the same month the
	    	// days. For example, picking tomorrow in the current month fails the day check, shows
	    	// the alert and clears the text.
	    	if(year >= cur_year){
	    		if(year == cur_year){
	    			if(month >= cur_month){
	    				if(month == cur_month){
	    					if(day <= cur_date){
	    						updateDisplay();
	    					}else{
	    						Alert_dialog("End Date is high compare to select Date.");
	    						tv_birthdate.setText("");
	    				}
	    				}else{
	    					Alert_dialog("End Date is high compare to select Date.");
	    					tv_birthdate.setText("");
	    		}
	    			}else{
	    				updateDisplay();
	    	}
	    		}else{
	    			Alert_dialog("End Date is high compare to select Date.");
	    			tv_birthdate.setText("");
	    	}
	    	}else{
	    		updateDisplay();
	    }
	    	
		
	}

	
	
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// The picker starts at the year, month and day set in onCreate. Because showDialog
			// caches the dialog per id, later openings reuse it, and any other id returns null.
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}
	
	
	
}
