package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

/*
 * This Class Is Used for Find Name Of Resume, This Name Is Used For Search Resume Perticular Database Detail,
 * And Show In View To Resume Name In Header 
 */
public class Resume_Formate extends Activity implements View.OnClickListener {
	//views
	TextView tv_header;
	Button btn_custom_resume,btn_resume_1,btn_resume_2,btn_resume_3;
	String header_title;
	int resume_id;
	/**
	 * Being static, this list outlives the activity and is shared with any class that reads
	 * Resume_Formate.custom_value.
	 */
	static ArrayList<String> custom_value=new ArrayList<String>();
	private Tracker tracker;
	@Override
	protected void onStart() 
	{
		super.onStart();
		// activityStart here and activityStop in onStop are kept as a pair around the visible
		// period.
		EasyTracker.getInstance().activityStart(this);
		
	}
	@Override
	protected void onStop() 
	{
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_formate);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Resume_Formate", "Resume_Formate","", 0L);
		// Views must be found before set_onclick attaches listeners. get_intent must run before
		// set_text, or the header reads "null's Resume".
		Intilization();
		set_onclick();
		get_intent();
		set_text();
	}
	/**
	 * This method is used to call all the widgets from the xml file.
	 */
	
	public void Intilization()
	{
		tv_header=(TextView)findViewById(R.id.txt_header);
		btn_resume_1=(Button)findViewById(R.id.btn_resume_formate1);
		btn_resume_2=(Button)findViewById(R.id.btn_resume_formate2);
		btn_resume_3=(Button)findViewById(R.id.btn_resume_formate3);
		btn_custom_resume=(Button)findViewById(R.id.btn_custom_formate);
		
	}
	/*
	 * This method is used for get value in intent 
	 */

	public void get_intent() 
	{
		// The intent must carry extras, because getExtras returns null when there are none and
		// this line then throws. A missing Resume_id reads as 0.
		header_title=getIntent().getExtras().getString("Resume_name");
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}
	/*
	 * Method for Initialize Value 
	 */	
	
	public void set_text()
	{
		// A title of "CV1" shows as "CV1's Resume".
		tv_header.setText(header_title+"'s Resume");
		
	}
	/*
	 * Method for Initialize Onclick Listner 
	 */

	public void set_onclick()
	{
		btn_custom_resume.setOnClickListener(this);
		btn_resume_1.setOnClickListener(this);
		btn_resume_2.setOnClickListener(this);
		btn_resume_3.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) 
	{
		// Buttons are compared by reference against the fields set in Intilization.
		if(v==btn_resume_1)
		{
			// Preset formats start from an empty custom_value. The custom branch leaves the list
			// as it is, so earlier entries remain when Resume_formate_Custom opens. "formate"
			// carries 1, 2 or 3 for the chosen preset.
			custom_value.clear();
			// Show The Resume Format 1
			Intent currentEvent =new Intent(Resume_Formate.this, Formater.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title).putExtra("formate",1);
			startActivity(currentEvent);
			
		}
		else if(v==btn_resume_2)
		{
			custom_value.clear();
			// Show The Resume Format 2
			Intent currentEvent =new Intent(Resume_Formate.this, Formater.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title).putExtra("formate",2);
			startActivity(currentEvent);
		}
		else if(v==btn_resume_3)
		{
			custom_value.clear();
			// Show The Resume Format 3
			Intent currentEvent =new Intent(Resume_Formate.this, Formater.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title).putExtra("formate", 3);
			startActivity(currentEvent);	
		}
		else if(v==btn_custom_resume)
		{
			// Show The Custom Resume Format screen
			Intent currentEvent =new Intent(Resume_Formate.this, Resume_formate_Custom.class).putExtra("Resume_id", resume_id).putExtra("Resume_name", header_title);
			startActivity(currentEvent);
		}
		
	}
}
