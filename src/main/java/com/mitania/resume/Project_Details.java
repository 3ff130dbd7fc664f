/*
 * Adds one project entry to a resume. The resume id arrives in the launching intent; Save checks
 * the required fields, stores the project through Splash.db with a completion percentage, then
 * closes and opens Project_Details_List for the same resume. Tapping the duration text runs two
 * month-and-year sliders in turn, start then end, whose listeners share start_month and
 * start_year. The range is written only when the end is not before the start.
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

public class Project_Details extends Activity implements View.OnClickListener {

	EditText et_project_title, et_role, et_teamsize, et_technology;
	TextView et_duration,tv_title;
	Button btn_save, btn_clear;
	/**
	 * count and per hold the filled-field tally and its percentage from the last save.
	 */
	int resume_id, per,count;
	
	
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
		setContentView(R.layout.project_details);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Project_Information", "Project_Information_Screen", "", 0l);
		
		Intilization();
		get_intent();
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
		
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);

	}

	public void get_intent() {
		// The launching intent must carry a Resume_id extra, since getExtras() is used directly.
		resume_id = getIntent().getExtras().getInt("Resume_id");
	}

	public void setonclick() {

		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		// Tapping the duration text view opens the start slider; the field takes no typed input.
		et_duration.setOnClickListener(this);
	}

	int back=0;
	@Override
	public void onClick(View v) {

		if (v == btn_save) {
			// Checks stop at the first empty required field. Role may stay empty.
			if(et_project_title.length()==0){
				Alert_dialog("Project title should not empty!");
			}else if(et_duration.length()==0){
				Alert_dialog("Duration/Time should not empty!");
			}else if(et_teamsize.length()==0){
				Alert_dialog("Team size should not empty!");
			}else if(et_technology.length()==0){
				Alert_dialog("Technology should not empty!");
			}
			
			else{
			String st_pro_title = et_project_title.getText().toString();
			String st_duration = et_duration.getText().toString();
			String st_role = et_role.getText().toString();
			String st_teamsize = et_teamsize.getText().toString();
			String st_technology = et_technology.getText().toString();
			
			
			//calculating percentage
			count = 0;
			if(st_pro_title.length() > 0){
				count++;
			}if(st_duration.length() > 0){
				count++;
			}if(st_role.length() > 0){
				count++;
			}if(st_teamsize.length() > 0){
				count++;
			}if(st_technology.length() > 0){
				count++;
			}
			getPercentage(count);
			back =1;
			// The team size text is parsed as an int before it is stored.
			Splash.db.Insert_project_info(resume_id, st_pro_title, st_duration,
					st_role, Integer.parseInt(st_teamsize), st_technology,per);
			// This screen finishes and the list screen for the same resume starts in its place.
			finish();
			  startActivity(new Intent(this,Project_Details_List.class).putExtra("Resume_id", resume_id));}
		} else if (v == et_duration) {
			dialog_call = 1;
	    	showDialog(MONTHYEARDATESELECTOR_ID);
			
		} else if (v == btn_clear) {
			// Clears the text only. The stored start month and year stay until the next selection.
			et_duration.setText("");
			et_project_title.setText("");
			et_role.setText("");
			et_teamsize.setText("");
			et_technology.setText("");
		}

	}

	String duration_start;
	int end_month,end_year,start_month,start_year;
	
	private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {

	    @Override
	    public void onDateSet(DateSlider view, Calendar selectedDate) {
	    	// Keeps the start both as "Month Year" text and as numbers for the later comparison,
	    	// then opens the end slider.
	    	duration_start = month(selectedDate.get(Calendar.MONTH))+" "+selectedDate.get(Calendar.YEAR) ;
	    	start_year =  selectedDate.get(Calendar.YEAR);
	    	start_month = selectedDate.get(Calendar.MONTH);
	    	Log.d("Start date", "###"+duration_start);
	    	dialog_call=2;
	    	showDialog(MONTHYEARDATESELECTOR_ID_END);
	    	}
	    
	};
	
	private DateSlider.OnDateSetListener mMonthYearSetEndListener = new DateSlider.OnDateSetListener() {

	    @Override
	    public void onDateSet(DateSlider view, Calendar selectedDate) {
	    	String duration_End = month(selectedDate.get(Calendar.MONTH))+" "+selectedDate.get(Calendar.YEAR) ;
	    	end_year =  selectedDate.get(Calendar.YEAR);
	    	end_month = selectedDate.get(Calendar.MONTH);
	    	Log.d("start month", "###"+start_month);
	    	Log.d("start year", "###"+start_year);
	    	Log.d("End year","###"+end_year);
	    	Log.d("End Month","###"+end_month);
	    	
	    	// The range is accepted when the end year is later, or when the year is the same and
	    	// the end month is equal or later. For example, with the same year, a start month of 2
	    	// (March) and an end month of 1 (February) shows the alert and clears the duration.
	    	if(end_year > start_year){
    			et_duration.setText(duration_start+" / "+duration_End);
    			} else{
    				if(end_year == start_year){
    					if(end_month > start_month){
    						et_duration.setText(duration_start+" / "+duration_End);
    					}else{
    						if(start_month == end_month){
    							et_duration.setText(duration_start+" / "+duration_End);
    						}else{
    							Alert_dialog("start Date is high compare to End Date.");
        						et_duration.setText("");
    						}
    						
    				}
    					
    			}else{
    				Alert_dialog("start Date is high compare to End Date.");
					et_duration.setText("");
    				}
    		}
	    	
	  }
	  
	    
	   
	};
	
	
	public String month(int id){
		
		// Maps a zero-based Calendar month to its English name. Values outside 0 to 11 return
		// null.
		String s = null;
		switch (id) {
		case 0:
			s = "January";
			break;
		case 1:
			s = "February";
			break;
		case 2:
			s = "March";
			break;
		case 3:
			s = "April";
			break;
		case 4:
			s = "May";
			break;
		case 5:
			s = "June";
			break;
		case 6:
			s = "July";
			break;
		case 7:
			s = "August";
			break;
		case 8:
			s = "September";
			break;
		case 9:
			s = "October";
			break;
		case 10:
			s = "November";
			break;
		case 11:
			s = "December";
			break;
		}
		return s;
	}
	
	// date and time
	static final int MONTHYEARDATESELECTOR_ID = 3;
	static final int MONTHYEARDATESELECTOR_ID_END = 4;
	static int dialog_call = 0;
	@Override
	protected Dialog onCreateDialog(int id) {
		// Both sliders start at the current month, and an unknown id returns null. showDialog
		// caches dialogs per id, so the starting value is the time the slider was first opened.
		Calendar c = Calendar.getInstance();
        MonthYearDateSlider msd = null;
        switch (id) {
        case MONTHYEARDATESELECTOR_ID:
            msd = new MonthYearDateSlider(this, mMonthYearSetListener, c) ;
            break;
        case MONTHYEARDATESELECTOR_ID_END:
            msd = new MonthYearDateSlider(this, mMonthYearSetEndListener, c) ;
            break;
        }
        return msd;
		
	}
	
private void getPercentage(int count) {
		
		// Five fields make 100, and the float result is truncated to an int.
		float per1 = (count/5f)*100;
		Log.d("percentage", "** "+per1);
		per = (int) per1;
	}

public void Alert_dialog(String msg){
    // Shows a titled message with a single Ok button that dismisses it.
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


}
