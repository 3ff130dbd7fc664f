/*
 * Form screen for entering one education entry of a resume: degree, college, university, a result
 * as percentage or CPI, and a month and year of passing picked from a date slider dialog. The
 * resume id comes from the launching intent. On save, the required fields are checked in order and
 * a completeness percentage is computed from how many of the five fields are filled. The row is
 * then inserted through Splash.db, and the screen closes and opens the education list for the same
 * resume. onCreate must call Intilization before attaching listeners, because they use the views
 * it looks up.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.Calendar;

public class Education_Detail extends Activity implements View.OnClickListener{
	
	TextView tv_result,et_yearof_passing,tv_title;
	Button btn_save,btn_clear;
	int resume_id,per,count;
	EditText et_degree,et_college,et_university,et_result;
	String result,test;
	RadioGroup rg;
	RadioButton rb,rb_percentage,rb_cpi;
	@Override
	protected void onStart()
    {
        super.onStart();
        // Paired with activityStop in onStop so analytics sees each visible session of this
        // screen.
        EasyTracker.getInstance().activityStart(Education_Detail.this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(Education_Detail.this);
    }
    
	
	private Tracker tracker;
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.education_detail);
	        //Analytics Tracker
			EasyTracker.getInstance().setContext(getApplicationContext());
	        tracker= EasyTracker.getTracker(); 
			tracker.trackEvent("Education_Detail", "Education_Detail", "", 0L);
	        Intilization();
	        // result starts as "Percentage", so the "%" unit shows first; the radio listener later
	        // replaces it with the checked button's label.
	        result="Percentage";
			if (result.equals("Percentage")) {
				tv_result.setText("%");
			} else {
				tv_result.setText("/10");
			}
	        // The activity expects to be started with a "Resume_id" extra.
	        get_intent();
	        setonclick();
	        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					
					rb = (RadioButton) findViewById(checkedId);
					// result becomes the checked button's visible text, so this branch and the
					// text watcher only work when the labels read exactly "Percentage" or "CPI".
					// With any other label the watcher checks nothing.
					result=rb.getText().toString();
					if (result.equals("Percentage")) {
						tv_result.setText("%");
					} else {
						tv_result.setText("/10");
					}
					// The field is cleared after a unit switch, so a value typed for one scale is
					// not kept under the other.
					et_result.setEnabled(true);
					et_result.setText("");
				}
			});
	        
	        et_result.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
					// Runs after every edit and checks the value against the upper bound of the
					// currently chosen unit.
					if(result.equals("Percentage"))
					{
						final String enteredValue=s.toString();
						// Blank input, exactly "0" or a lone "." skips the range check.
						if(checkNullValues(enteredValue))
						{
							if(Float.parseFloat(enteredValue.trim())>100)
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(Education_Detail.this);
								builder.setMessage("Percentage Value should be Less than 100");
								builder.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface arg0, int arg1) {
												
												Log.d("enteredValue", ""+enteredValue);
												// On Ok the field is cut to its first two
												// characters, for example "105" becomes "10".
												// Setting the text fires this watcher again, and
												// "10" then passes. The selection puts the cursor at
												// the end.
												test=enteredValue.substring(0,2);
												Log.d("enteredValue", ""+test);
												et_result.setText(test);
												et_result.setSelection(test.length());
											}
										});
								builder.show();
								
							}
							
						}
						
					}else if(result.equals("CPI"))
					{
						final String enteredValue=s.toString();
						if(checkNullValues(enteredValue))
						{
							Log.d("if", "string "+enteredValue);
							if(Float.parseFloat(enteredValue.trim())>10)
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(Education_Detail.this);
								builder.setMessage("Percentage Value should be Less than 10");
								builder.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface arg0, int arg1) {
												
												Log.d("enteredValue", ""+enteredValue);
												// For CPI only the first character is kept, for
												// example "12" becomes "1".
												test=enteredValue.substring(0,1);
												Log.d("enteredValue", ""+test);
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
	 * True only for a non-null value that, once trimmed, is neither empty nor exactly "0" or ".".
	 * "0.0" and "00" therefore count as filled.
	 */
	public static boolean checkNullValues(String valueToCheck) {

		boolean flag = false;
		Log.i("Log", "CheckForNullValues : " + valueToCheck);
		if (valueToCheck != null) {
			String valueCheck = valueToCheck.trim();
			Log.i("Log1", "CheckForNullValues : " + valueToCheck);
			if (valueCheck.equals("") || valueCheck.equals("0") || valueCheck.equals(".")) {
				Log.i("Log2", "Returning false 0 or Blank");

			} else {
				flag = true;

			}
		}
		return flag;
	}
    
    

		public void Intilization() {
			
			btn_clear=(Button)findViewById(R.id.btn_clear);
			btn_save=(Button)findViewById(R.id.btn_save);
			
			et_degree=(EditText)findViewById(R.id.et_degree);
			et_college=(EditText)findViewById(R.id.et_college_school);
			et_university=(EditText)findViewById(R.id.et_university);
			et_result=(EditText)findViewById(R.id.et_result);
			et_yearof_passing=(TextView)findViewById(R.id.et_yearof_passing);
			et_result.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
			tv_title=(TextView)findViewById(R.id.textView1);
			tv_result=(TextView)findViewById(R.id.textView3);
			
			rg=(RadioGroup)findViewById(R.id.radioGroup1);
			rb_percentage=(RadioButton)findViewById(R.id.radio0);
			rb_cpi=(RadioButton)findViewById(R.id.radio1);
			// The title uses a script font loaded from the app's assets folder.
			Typeface myTypeface1 = Typeface.createFromAsset(getAssets(), "FRSCRIPT.TTF");
			tv_title.setTypeface(myTypeface1);
			
			
			}
	    
	    public void get_intent()
	    {
	    	resume_id=getIntent().getExtras().getInt("Resume_id");
	    }
	    
		public void setonclick() {
			btn_clear.setOnClickListener(this);
			btn_save.setOnClickListener(this);
			// The year field is a TextView that opens the month/year picker when tapped instead of
			// taking typed input.
			et_yearof_passing.setOnClickListener(this);
		}
		
		
		
		@Override
		public void onClick(View v) {
			
			// One listener serves three views, so the branches compare view identity.
			if(v==btn_save)
			{
				
			// Validation stops at the first empty required field and shows one alert; college is
			// not required.
			if(et_degree.length()==0)
			{
				Alert_dialog("Degree/Course should not empty!");
			}
			else if(et_university.length()==0)
			{
				Alert_dialog("University/Board should not empty!");
			}
			else if(et_result.length()==0)
			{
				Alert_dialog("Result should not empty!");
				
			}
			else if(et_yearof_passing.length()==0)
			{
				Alert_dialog("Year of passing should not empty!");
				
			}
		
			else
			{
			String st_degree=et_degree.getText().toString();
			String st_university=et_university.getText().toString();
			String st_college=et_college.getText().toString();
			String st_result=et_result.getText().toString();
			String st_yearof_passing=et_yearof_passing.getText().toString();
			// All four required fields are non-empty by this point, so count ends at 4 or 5
			// depending only on college. A blank college gives 4, and therefore 80.
			count=0;
			if(st_degree.length()>0)
			{
				count++;
				
			}
			if(st_university.length()>0)
			{
				count++;				
			}
			if(st_college.length()>0)
			{
				count++;
			}
			if(st_result.length()>0)
			{
				count++;
			}
			if(st_yearof_passing.length()>0)
			{
				count++;
			}
			
			getPercentage(count);
			// The result text is stored as a double, together with the completeness percentage and
			// the unit label held in result.
			Splash.db.Insert_Education_info(resume_id, st_degree, st_university, st_college, Double.parseDouble(st_result),st_yearof_passing,per,result);
			
			// Finishing before starting the list means Back from the list does not return to this
			// form.
			finish();
			startActivity(new Intent(Education_Detail.this,Education_Detail_List.class).putExtra("Resume_id", resume_id));
			}
			}
			else if(v==btn_clear)
			{
				et_college.setText("");
				et_degree.setText("");
				et_result.setText("");
				et_university.setText("");
				et_yearof_passing.setText("");
			}
			else if(v==et_yearof_passing)
			{
				// showDialog goes through onCreateDialog, which builds the slider for this id.
				showDialog(YEAROFPASSING);
			}
			
		}
		
		/**
		 * Maps Calendar.MONTH's zero-based values to English names, for example 0 gives "January".
		 * Values outside 0 to 11 return null.
		 */
		public String month(int id)
		{
			String month=null;
			
			switch(id)
			{
			case 0:
				month="January";
				break;
			case 1:
				month="February";
				break;
			case 2:
				month="March";
				break;
			case 3:
				month="April";
				break;
			case 4:
				month="May";
				break;
			case 5:
				month="June";
				break;
			case 6:
				month="July";
				break;
			case 7:
				month="August";
				break;
			case 8:
				month="September";
				break;
			case 9:
				month="October";
				break;
			case 10:
				month="November";
				break;
			case 11:
				month="December";
				break;
				
			}
			return month;
			
		}
				
		private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() { 
	       public void onDateSet(DateSlider view, Calendar selectedDate) {
	    	   // Builds text of the form "MonthName Year" from the picked calendar value.
	    	   String year_of_passing=new StringBuilder().append(month(selectedDate.get(Calendar.MONTH))+" ").append(selectedDate.get(Calendar.YEAR)).toString();
	    	   Log.d("Start date", "###"+ year_of_passing);
	          et_yearof_passing.setText(year_of_passing);
	       }
	    }; 
		 static final int YEAROFPASSING = 3;
		@Override
		protected Dialog onCreateDialog(int id) {
			
			// Any id other than YEAROFPASSING returns null, so no dialog is shown; the slider
			// starts at the current date.
			MonthYearDateSlider mon=null;  
	        final Calendar c = Calendar.getInstance();  
	        switch (id) { 
	        case YEAROFPASSING:
	        mon= new MonthYearDateSlider(this, mMonthYearSetListener, c);  
	        break;
	        }
	        
	        return mon;  
		}
		
		private void getPercentage(int count)
		{
			float per1;
			// The cast to float happens before dividing, so count 4 gives 80.0 and per becomes 80.
			// Integer division would have given 0.
			per1=(float)count/5*100;
			Log.d("percentage", "** "+per1);
			per=(int)per1;
			
			
		}
		
		/**
		 * Shows a modal alert titled "Alert!" with the given message and an Ok button that
		 * dismisses it.
		 */
		public void Alert_dialog(String msg)
		{
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setMessage(msg);
			alert.setTitle("Alert!");
			alert.create();
			alert.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog, int which) {

							
							dialog.dismiss();
							
						}
					});
			alert.show();
		}
		
		
}
