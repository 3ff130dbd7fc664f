/*
 * Collects a title and a description for one extra entry of the resume whose id arrives in the
 * launching intent, and saves it through Splash.db.Insert_other_more. onCreate finds the views,
 * reads Resume_id and only then attaches the click listener, since the listener needs the button
 * that Intilization looks up. Pressing save with both fields empty just closes the screen.
 * Otherwise the row is inserted and this screen is replaced by Other_Information_More for the same
 * resume.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

public class Other_Information_add  extends Activity implements View.OnClickListener{
	
	 EditText et_title,et_description;
	 Button btn_o_save;
	 TextView tv_title;
	 /**
	  * Set once in get_intent and used as the foreign key for the insert and the extra passed to
	  * the next screen.
	  */
	 int resume_id;
	 
	private Tracker tracker;
	 
	 @Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(Other_Information_add.this);

	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(Other_Information_add.this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_new_fields);
		
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		tracker.trackEvent("Other_Information_add", "Other_Information_add", "", 0L);
		
		Intilization();
	 	get_intent();
		setonclick();
		
	}

	public void Intilization()
	{
		btn_o_save=(Button)findViewById(R.id.btn_save);
		
		et_title=(EditText)findViewById(R.id.et_driving_licence);
		et_description=(EditText)findViewById(R.id.et_passport_no);
		
		tv_title=(TextView)findViewById(R.id.textView1);
	   	Typeface myTypeface1 = Typeface.createFromAsset(getAssets(), "FRSCRIPT.TTF");
	   	tv_title.setTypeface(myTypeface1);
	}
	public void get_intent()
	{
		// Resume_id must be among the launching intent's extras, because getExtras() is
		// dereferenced directly.
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}
	public void setonclick()
	{
		btn_o_save.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v==btn_o_save)
		{
			// Only the case where both fields are empty skips saving, so a row with just a title
			// or just a description is still stored.
			if(et_description.length()==0 && et_title.length()==0)
			{
				this.finish();
			}
			else{
		String st_title=et_title.getText().toString();
		String st_description=et_description.getText().toString();
		
		Splash.db.Insert_other_more(resume_id,st_title,st_description);
		
		// Closing first keeps this form off the back stack, so back from the list does not return
		// to an already saved form.
		this.finish();
		startActivity(new Intent(Other_Information_add.this,Other_Information_More.class).putExtra("Resume_id", resume_id));
			}
		}
	}
}
