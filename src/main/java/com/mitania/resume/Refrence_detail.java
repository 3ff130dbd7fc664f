/*
 * Collects a new reference for the resume whose Resume_id arrives in the launching intent and
 * stores it through Splash.db.Insert_reference_info. onCreate binds the views and reads the id.
 * The save button then checks that all four fields are filled and that the email matches the
 * pattern. It computes a completeness percentage, inserts the row, closes this screen and opens
 * Reference_Detail_List for the same resume. Clear empties all four fields.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.regex.Pattern;

////save datas of refrences********
 
public class Refrence_detail extends Activity implements OnClickListener
{
	EditText et_refrence_name,et_ref_company,et_phone,et_email;
	Button btn_clear,btn_save;
	int resume_id,count,per;
	TextView tv_title;
	/**
	 * Same pattern as the update screen: the whole string must be a local part, an @, a label, and
	 * at least one dot-label.
	 */
	public final Pattern EMAIL_ADDRESS_PATTERN = 
			Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
					"\\@"+"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
					"(" +"\\." +"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +"" +")+");


	/**
	 * Set in onCreate and used only for the one event sent on screen creation.
	 */
	private Tracker tracker;

	@Override
	protected void onStart()
	{
		super.onStart();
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
		setContentView(R.layout.reference_detail);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker=EasyTracker.getTracker();
		tracker.trackEvent("Refrence_detail", "Refrence_detail", "", 0L);
		// Views must be bound before setonclick attaches listeners to the buttons.
		Intilization(); ///calling methods
		get_intent();  ///calling methods
		setonclick();  ///calling methods

	}
	
	//////
	//////inintilising variable
	
	public void Intilization()
	{
		btn_clear=(Button) findViewById(R.id.btn_clear);
		btn_save=(Button) findViewById(R.id.btn_save);
		et_refrence_name=(EditText) findViewById(R.id.et_Reference_name);
		et_ref_company=(EditText) findViewById(R.id.et_company);
		et_phone=(EditText) findViewById(R.id.et_phone_ref);
		et_email=(EditText) findViewById(R.id.et_email);
		tv_title=(TextView) findViewById(R.id.textView1);
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);

	}
	/////////
	/////GETTING RESUME_ID
	public void get_intent()
	{
		// Requires extras on the intent, since getExtras() can return null; a missing key yields
		// 0.
		resume_id=getIntent().getExtras().getInt("Resume_id");

	}
	/// setting onclick
	public void setonclick() 
	{
		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if(v==btn_save)
		{
			// The first empty field stops the chain, so the email format is only checked once all
			// four fields have text.
			if(et_refrence_name.length()==0)
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_ref_company.length()==0)
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_phone.length()==0)
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_email.length()==0)
			{
				Alert_dialog("All Fields are compulsory");
			}
			// validation done here
			else if(!validateEmail(et_email.getText().toString()))
			{
				Alert_dialog("Enter valid E-mail Address");
			}
			else
			{
				String st_ref_name =et_refrence_name.getText().toString();
				String st_ref_company=et_ref_company.getText().toString();
				String st_phone=et_phone.getText().toString();
				String st_email=et_email.getText().toString();
				// All four fields are non-empty by now, so count ends at 4 and per at 100.
				count=0;
				if(st_ref_name.length()>0)
				{
					count++;
				}
				if(st_ref_company.length()>0)
				{
					count++;
				}
				if(st_phone.length()>0)
				{
					count++;
				}
				if(st_email.length()>0)
				{
					count++;
				}
				getPercentage(count);
				// Inserts a new row tied to resume_id together with the percentage computed just
				// above.
				Splash.db.Insert_reference_info(resume_id, st_ref_name, st_ref_company, st_phone, st_email, per);
				// Finishing first keeps this form off the back stack; the list then opens for the
				// same resume.
				finish();
				startActivity(new Intent(Refrence_detail.this, Reference_Detail_List.class).putExtra("Resume_id", resume_id));
		
			}
		}
		else if(v==btn_clear)
		{
			// Only resets the text; nothing is stored.
			et_refrence_name.setText("");
			et_ref_company.setText("");
			et_phone.setText("");
			et_email.setText("");
		
		}
	}

	//////////
	////////for validating email address
	/////////
	private boolean validateEmail(String email)
	{
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
	
	/**************************** method to convert data ****************************************************************************/
	private void getPercentage(int count)
	{
		// count 2 gives 2/4.0f*100 = 50.0; float division avoids the 0 that integer 2/4 would
		// produce.
		float per1=((count/4.0f)*100);
		Log.d("percentage", "** "+per1);
		per=(int) per1;

	}
	public void Alert_dialog(String msg)
	{
		// The OK button is set after create(), but show() builds a fresh dialog from the builder,
		// so the button is included.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setTitle("Alert!");
		alert.create();
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
		{

			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		alert.show();
	}
}
