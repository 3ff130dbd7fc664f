/*
 * Shows how complete each section of one resume is and routes its buttons to the screens that edit
 * those sections. Each loader reads rows for resume_id from Splash.db into a section score field,
 * complete_resume_per averages six of those fields, and set_text writes them to the labels.
 * onResume repeats the whole read-and-display pass, so scores are rebuilt every time the user
 * comes back from an editor. The click handler uses the same score fields to choose a screen,
 * which is why the loaders must run before any button can be handled.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class Person_Resume extends Activity implements View.OnClickListener{
      
	/**
	 * The *_comp fields hold one whole-number score per section; complete_resume_per is their
	 * average and is filled only by the method of the same name.
	 */
	int resume_id,personal_comp,project_comp,education_comp,experience_comp,complete_resume_per,reference_comp,other_comp;
	TextView tv_header,tv_personal,tv_project,tv_education,tv_experience,tv_reference,tv_other,tv_total_completed;
	Button btn_personal_info,btn_project,btn_Education,btn_Experience,btn_reference,btn_export,btn_other_info;
	 /**
	  * Each id list is paired with the percentage list below it, filled row by row from the same
	  * cursor, so index i in both refers to the same record.
	  */
	 ArrayList<Integer> ar_project_id = new ArrayList<Integer>();
	 ArrayList<Integer> ar_percentage = new ArrayList<Integer>();
	 
	 ArrayList<Integer> ar_education_id = new ArrayList<Integer>();
	 ArrayList<Integer> ar_education_percentage = new ArrayList<Integer>();
	 
	 ArrayList<Integer> ar_experince_id = new ArrayList<Integer>();
	 ArrayList<Integer> ar_experince_percentage = new ArrayList<Integer>();
	 
	 ArrayList<Integer> ar_reference_id = new ArrayList<Integer>();
	 ArrayList<Integer> ar_reference_percentage = new ArrayList<Integer>();
	 String header_title;
	 
	 /**
	  * Parallel lists of the titled extra entries; get_data_other adds to all three together, so
	  * they always have the same size.
	  */
	 ArrayList<Integer> title_id = new ArrayList<Integer>();
	 ArrayList<String> title = new ArrayList<String>();
	 ArrayList<String> description = new ArrayList<String>();
	 /**
	  * Fixed fields read from the first other-information row, used only to score that section.
	  */
	 String st_driving_licence,st_passport_no,st_pan_no;
	 
	private Tracker tracker;
	 
	 
	 @Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(Person_Resume.this);

	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(Person_Resume.this);

	}
	 
	 /**
	  * Section editors are separate activities, so the scores are reloaded here to reflect
	  * anything saved there. complete_resume_per must run after all loaders and before set_text,
	  * since it reads their results and set_text shows its total.
	  */
	 @Override
	protected void onResume() {
		super.onResume();
		
		get_intent();
		getPercentage_Data();
		get_project_list();
	    get_Education_list();
		get_expirence_list();
		get_reference_list();
		get_data_other();
		complete_resume_per();
		set_text();
		
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Intilization has to run before set_text and set_onclick, which use the views it finds.
		// The reference score is filled when onResume calls get_reference_list, which Android runs
		// right after onCreate.
		setContentView(R.layout.person_resume);
		
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Person Data", "PersonResume_Screen", "", 0L);
		
		Intilization();
		get_intent();
		getPercentage_Data();
		get_project_list();
	    get_Education_list();
		get_expirence_list();
		get_data_other();
		complete_resume_per();
		set_text();
		
		set_onclick();
		
		
	}
	public void complete_resume_per()
	{
		// Integer division truncates the average, e.g. scores 100, 50, 0, 0, 0 and 75 sum to 225,
		// and 225/6 gives 37 rather than 37.5.
		complete_resume_per=(personal_comp+project_comp+education_comp+experience_comp+reference_comp+other_comp)/6;
		tv_total_completed.setText("Your Resume is "+complete_resume_per+"% Completed");
	}
	private void set_onclick() 
	{
		btn_export.setOnClickListener(this);
		
		btn_personal_info.setOnClickListener(this);
		btn_Education.setOnClickListener(this);
		btn_Experience.setOnClickListener(this);
		btn_project.setOnClickListener(this);
		btn_reference.setOnClickListener(this);
		btn_other_info.setOnClickListener(this);
		
	}
	
	public void Intilization()
	{
		btn_export=(Button)findViewById(R.id.btn_export);
		btn_personal_info=(Button)findViewById(R.id.btn_person_info);
		btn_project=(Button)findViewById(R.id.btn_project);
		btn_Education=(Button)findViewById(R.id.btn_education);
		btn_Experience=(Button)findViewById(R.id.btn_experience);
		btn_reference=(Button)findViewById(R.id.btn_refrence);
		btn_other_info=(Button)findViewById(R.id.btn_other_info);
		
		tv_header=(TextView)findViewById(R.id.txt_header);
		tv_personal=(TextView)findViewById(R.id.txt_personal_completed);
		tv_project=(TextView)findViewById(R.id.txt_pro_completed);
		tv_education=(TextView)findViewById(R.id.txt_education_completed);
		tv_experience=(TextView)findViewById(R.id.txt_experience_completed);
		tv_reference=(TextView)findViewById(R.id.txt_refrence_completed);
		tv_other=(TextView)findViewById(R.id.txt_otherinfo_completed);
		tv_total_completed=(TextView)findViewById(R.id.txt_total_completed);
	}
	public void get_intent()
	{
		// Both extras are required; the name is only used for the header and the export intent,
		// the id for every query.
		header_title=getIntent().getExtras().getString("Resume_name");
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}
	public void get_data_other()
	{
		
		Cursor c=Splash.db.retrive_other_information(resume_id);
		
		// Only the first row's fixed fields are read, even if the cursor holds more.
		if(c.getCount()>0){
			c.moveToFirst();
			
				st_driving_licence=c.getString(c.getColumnIndex("driving_licence"));
				st_passport_no=c.getString(c.getColumnIndex("passport_no"));
				st_pan_no=c.getString(c.getColumnIndex("pan_no"));
				
			}
			c.close();
		// Clearing avoids duplicating entries, since this method runs in both onCreate and
		// onResume.
		title_id.clear();
		title.clear();
		description.clear();
		
		String t;
		String d;

		Cursor c1=Splash.db.retrive_other_information_list(resume_id);
		
		if(c1.getCount()>0){
			c1.moveToFirst();
			
			do{
				t=c1.getString(c1.getColumnIndex("title"));
				
				Log.d(" T Print", "Y* "+t);
				
				// A null title makes the equals call throw; the empty catch absorbs it, so that
				// row is left out of all three lists.
				try{
					if(!t.equals(null)){
					title_id.add(c1.getInt(c1.getColumnIndex("title_id")));
					title.add(t);
					d=c1.getString(c1.getColumnIndex("description"));
					description.add(d);
					}
				}catch(Exception e)
				{
					
				}
			
			}
			while(c1.moveToNext());
			c1.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");
			c1.close();
		}
		int count=0;
		
		// Any titled entry scores one point, and each non-empty fixed field scores one more. The
		// maximum is 4 with entries and 3 without.
		if(title_id.size()>=1)
		{
			count++;//for title!=null;
			
			if(st_driving_licence != null && st_driving_licence.length() > 0)
				count++;
			
			if(st_passport_no != null && st_passport_no.length() > 0)
				count++;
			
			if(st_pan_no != null && st_pan_no.length() > 0)
				count++;	
		}
		else
		{
			Log.d("String driving", "::::"+st_driving_licence);
			Log.d("String pass", "::::"+st_passport_no);
			Log.d("String pan", "::::"+st_pan_no);
			
			if(st_driving_licence != null && st_driving_licence.length() > 0)
				count++;
			
			if(st_passport_no != null && st_passport_no.length() > 0)
				count++;
			
			if(st_pan_no != null && st_pan_no.length() > 0)
				count++;
		}
		getPercentage(count);
		}
	// With extra titled entries there are four parts to fill, otherwise three
	private void getPercentage(int count) 
	{
		
		if(title.size()>=1)
		{
			// Worked values: with entries and count 3, 3/4*100 gives 75; without entries and count
			// 2, 2/3*100 is 66.67, which the int cast truncates to 66.
			float per1=((count/(float)4)*100);
			Log.d("percentage","** "+per1);					 
			other_comp=(int)per1;
		}
		else
		{
			float per1=((count/(float)3)*100);
			Log.d("percentage","** "+per1);					 
			other_comp=(int)per1;
		}
		
	}
	public void getPercentage_Data()
	 {
		 // If the resume has no personal row, personal_comp keeps whatever it held before this
		 // call.
		 Cursor c=Splash.db.retrive_personal_info(resume_id);
			
			if(c.getCount()>0){
				c.moveToFirst();									
				personal_comp=c.getInt(c.getColumnIndex("per_percentage"));			
				
			}
			
			c.close();
	 }
	 public void get_project_list()
	 {
	
		// Cleared before each load for the same repeat-call reason as the other lists.
		ar_project_id.clear();
		ar_percentage.clear();
		Cursor c=Splash.db.retrive_project_list(resume_id);
		
		if(c.getCount()>0){
			c.moveToFirst();
			
			do{
				ar_project_id.add(c.getInt(c.getColumnIndex("project_id")));
				ar_percentage.add(c.getInt(c.getColumnIndex("project_percentage")));
			}
			while(c.moveToNext());
			c.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");
			c.close();
		}
		// The project score is the mean of the stored per-project percentages, e.g. 80 and 50 give
		// 130/2 = 65; a resume with no projects scores 0 without dividing.
		int per=0;
		if(ar_project_id.size()!=0){
		for(int i=0;i<ar_project_id.size();i++)
		{
			per=per+ar_percentage.get(i);
		}
		project_comp=getPercentage(per,ar_project_id.size());
		}
		else
			project_comp=0;
	 }
	 public void get_Education_list()
	 {
		
		
		ar_education_id.clear();
		ar_education_percentage.clear();
		Cursor c=Splash.db.retrive_education_list(resume_id);
		
		if(c.getCount()>0){
			c.moveToFirst();
			
			do{
				ar_education_id.add(c.getInt(c.getColumnIndex("education_id")));
				ar_education_percentage.add(c.getInt(c.getColumnIndex("education_percentage")));
			}
			while(c.moveToNext());
			c.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");
			c.close();
		}
		
		// Same averaging as projects: sum of education_percentage over all rows divided by the row
		// count.
		int per=0;
		if(ar_education_id.size()!=0){
		for(int i=0;i<ar_education_id.size();i++)
		{
			per=per+ar_education_percentage.get(i);
		}
		education_comp=getPercentage(per,ar_education_id.size());
		}
		else
			education_comp=0;		
	 }
	 public void get_expirence_list()
	 {
		 
		ar_experince_id.clear();
		ar_experince_percentage.clear();
		Cursor c=Splash.db.retrive_exprience_list(resume_id);
		
		if(c.getCount()>0){
			c.moveToFirst();
			
			do{
				ar_experince_id.add(c.getInt(c.getColumnIndex("exprience_id")));
				ar_experince_percentage.add(c.getInt(c.getColumnIndex("exprience_percentage")));
			}
			while(c.moveToNext());
			c.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");
			c.close();
		}
		// Experience score uses the identical sum-and-divide rule over exprience_percentage.
		int per=0;
		if(ar_experince_id.size()!=0){
		for(int i=0;i<ar_experince_id.size();i++)
		{
			per=per+ar_experince_percentage.get(i);
		}
		experience_comp=getPercentage(per,ar_experince_id.size());
		}
		else
			experience_comp=0;	
	 }
	 public void get_reference_list()
	 {
		ar_reference_id.clear();
		ar_reference_percentage.clear();
		Cursor c=Splash.db.retrive_reference_list(resume_id);
		
		if(c.getCount()>0){
			c.moveToFirst();
			
			do{
				ar_reference_id.add(c.getInt(c.getColumnIndex("reference_id")));
				ar_reference_percentage.add(c.getInt(c.getColumnIndex("ref_percentage")));
			}
			while(c.moveToNext());
			c.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");
			c.close();
		}
		
		// Reference score averages ref_percentage across all reference rows, with 0 when there are
		// none.
		int per=0;
		if(ar_reference_id.size()!=0){
		for(int i=0;i<ar_reference_id.size();i++)
		{
			per=per+ar_reference_percentage.get(i);
		}
		
		reference_comp=getPercentage(per,ar_reference_id.size());
		}
		else
			reference_comp=0;
	 }
	 /**
	  * Callers pass a sum and a non-zero count; float division then a cast that truncates toward
	  * zero, e.g. 131 over 2 is 65.5 and returns 65.
	  */
	 private int getPercentage(int count,int arr_size) 
	 	{
			float per1=(count/(float)arr_size);
			Log.d("percentage","** "+per1);					 
			
	 		return (int)per1;
	 	}
	 public void set_text()
	 {
		 // The header shows the resume name from the intent followed by 's Resume.
		 tv_header.setText(header_title+"'s Resume");
		 
		 if(personal_comp == 0)
		 {
			 personal_comp=0;
			 tv_personal.setText(""+personal_comp);
		 }
		 else
		 {
			 tv_personal.setText(""+personal_comp);
		 }
		 tv_project.setText(""+project_comp);
		 tv_education.setText(""+education_comp);
		 tv_experience.setText(""+experience_comp);
		 tv_reference.setText(""+reference_comp);
		 tv_other.setText(""+other_comp);
		 
		 
	 }

	@Override
	public void onClick(View v) {
		// Export is allowed only when both the personal and the education scores are non-zero; the
		// format screen receives the name and the id.
		if(v==btn_export)
		{
			if(personal_comp == 0)
			{
				Alert_dialog("Personal Info should not 0%");
			}
			else if(education_comp == 0)
			{
				Alert_dialog("Education Info should not 0%");
			}
			else
			{
				startActivity(new Intent(Person_Resume.this,Resume_Formate.class).putExtra("Resume_name", header_title).putExtra("Resume_id", resume_id));
			}
		}
		
		else if(v==btn_personal_info)
		{
			startActivity(new Intent(Person_Resume.this,Personal_Information.class).putExtra("Resume_id", resume_id));
		}
		else if(v==btn_project)
		{
			// A score of 0 opens the single-entry form; any other score opens the list screen. The
			// average score decides this, not how many rows exist.
			if(project_comp == 0)
			{
				startActivity(new Intent(Person_Resume.this,Project_Details.class).putExtra("Resume_id", resume_id));
			}
			else{
				startActivity(new Intent(Person_Resume.this,Project_Details_List.class).putExtra("Resume_id", resume_id));
			}
		}
		else if(v==btn_Education)
		{
			if(education_comp == 0)
			{
				startActivity(new Intent(Person_Resume.this,Education_Detail.class).putExtra("Resume_id", resume_id));
			}
			else{
				startActivity(new Intent(Person_Resume.this,Education_Detail_List.class).putExtra("Resume_id", resume_id));
			}
		}
		else if(v==btn_Experience)
		{
			if(experience_comp == 0)
			{
				startActivity(new Intent(Person_Resume.this,Experience_detail.class).putExtra("Resume_id", resume_id));
			}
			else{
				startActivity(new Intent(Person_Resume.this,Experience_Detail_List.class).putExtra("Resume_id", resume_id));
			}
		}
		else if(v==btn_reference)
		{
			if(reference_comp == 0)
			{
				startActivity(new Intent(Person_Resume.this,Refrence_detail.class).putExtra("Resume_id", resume_id));
			}
			else{
				startActivity(new Intent(Person_Resume.this,Reference_Detail_List.class).putExtra("Resume_id", resume_id));
			}
		}
		else if(v==btn_other_info)
		{
			// Other information always opens the same screen, regardless of its score.
			startActivity(new Intent(Person_Resume.this,Other_Information.class).putExtra("Resume_id", resume_id));
		}
		
	}
	public void Alert_dialog(String msg)
	{
		// Builds a titled message dialog whose single Ok button only dismisses it; the create()
		// result is not used, and show() builds and displays the dialog.
		AlertDialog.Builder alert = new AlertDialog.Builder(Person_Resume.this);
		alert.setMessage(msg);
		alert.setTitle("Alert!");
		alert.create();
		alert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert.show();
	}
	
}
