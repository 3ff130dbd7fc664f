/*
 * Shows one saved reference for a resume, lets the user unlock it for editing, and then either
 * saves the changes or deletes the reference. onCreate binds the views, reads reference_id and
 * Resume_id from the launching intent, loads that row through Splash.db.retrive_reference_detail,
 * and copies it into the text fields. The fields start disabled. The edit dialog is the only way
 * to enable them and the save button. Both save and delete write to Splash.db, close this screen
 * and open Reference_Detail_List for the same resume.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.Calendar;
import java.util.regex.Pattern;

////////
//////// Edit reference details******
 
public class Reference_Details_Update extends Activity implements OnClickListener
{

	EditText et_ref_name,et_ref_company,et_phone,et_email;
	Button btn_save,btn_edit,btn_clear;
	/**
	 * reference_id picks the row to load, update or delete, and resume_id is passed back to the
	 * list screen; count and per are filled during a save.
	 */
	int reference_id,resume_id,count,per;
	TextView tv_title;
	public final Pattern EMAIL_ADDRESS_PATTERN = 
			Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
					"\\@"+"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
					"(" +"\\." +"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +"" +")+");

	/**
	 * Hold the row loaded by get_Data for set_edittext; if no row is found they stay null.
	 */
	String st_ref_name,st_ref_company,st_phone,st_email;
	/**
	 * Id passed to showDialog by the edit button and matched in onCreateDialog's switch.
	 */
	static final int EDITDIALOG=4;
	/**
	 * Shared with the anonymous button listeners so each of them can dismiss the dialog.
	 */
	Dialog dialog;
	
	/** Google Analytics. */
	private Tracker tracker;

	/** Called When Activity Starting. */
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	/** Called When Activity Stopping. */
	@Override
	protected void onStop() {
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
		tracker.trackEvent("Reference_Details_Update", "Reference_Details_Update", "", 0L);
		// Order matters: views must be bound before set_edittext fills them, and get_intent must
		// set reference_id before get_Data queries with it.
		Intilization();
		get_intent();
		get_Data();
		set_edittext();
		setonclick();

	}
	////
	////declaration
	////
	public void Intilization()
	{
		
		et_ref_name=(EditText) findViewById(R.id.et_Reference_name);
		
		et_ref_company=(EditText) findViewById(R.id.et_company);
		
		et_phone=(EditText) findViewById(R.id.et_phone_ref);
		
		et_email=(EditText) findViewById(R.id.et_email);

		tv_title=(TextView) findViewById(R.id.textView1);
		btn_clear=(Button) findViewById(R.id.btn_clear);
		btn_save=(Button) findViewById(R.id.btn_save);
		
		btn_edit=(Button) findViewById(R.id.btn_edit);
		
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),
				"FRSCRIPT.TTF");
		tv_title.setTypeface(myTypeface1);
		btn_edit.setVisibility(View.VISIBLE);
		btn_edit.setEnabled(true);
	}
	////
	//// get intent********
	////
	public void get_intent()
	{
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with extras; a missing key makes getInt return 0.
		reference_id=getIntent().getExtras().getInt("reference_id");
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}
	///
	//// Setting onclick
	///
	public void setonclick()
	{
		btn_clear.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_edit.setOnClickListener(this);
	}
	//////////
	//////// Get data 
	///////
	public void get_Data()
	{
		// Only the first row is read; with an empty cursor the st_ fields keep their previous
		// values.
		Cursor c=Splash.db.retrive_reference_detail(reference_id);
		if(c.getCount()>0)
		{
			c.moveToFirst();
			st_ref_name=c.getString(c.getColumnIndex("reference_name"));
			st_ref_company=c.getString(c.getColumnIndex("reference_company"));
			st_phone=c.getString(c.getColumnIndex("reference_phone"));
			st_email=c.getString(c.getColumnIndex("reference_email"));
		}
		// Closed whether or not a row was found.
		c.close();
	}
	////
	//// Set data to edit text
	////
	public void set_edittext()
	{
		et_ref_name.setText(st_ref_name);
		et_ref_company.setText(st_ref_company);
		et_phone.setText(""+st_phone);
		et_email.setText(st_email);
		// The screen opens read-only; the dialog's Edit button re-enables these fields and save.
		et_email.setEnabled(false);
		et_phone.setEnabled(false);
		et_ref_company.setEnabled(false);
		et_ref_name.setEnabled(false);
		btn_save.setEnabled(false);
		
	}
	@Override
	public void onClick(View v)
	{
		if(v==btn_save)	 //// when button save is clicked  
		{
			// The first empty field stops the chain, and each empty field shows the same message,
			// so the email is only pattern-checked once all four are filled.
			if(et_ref_name.length()==0) //// If user did not enter name data
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_ref_company.length()==0)//// If user did not enter company data
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_phone.length()==0)//// If user did not enter phone data
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(et_email.length()==0)//// If user did not enter email data
			{
				Alert_dialog("All Fields are compulsory");
			}
			else if(!validateEmail(et_email.getText().toString()))//// calling the method to validate email address
			{
				Alert_dialog("Enter Proper email address");
			}
			else
			{
				String st_ref_name=et_ref_name.getText().toString();
				String st_ref_company=et_ref_company.getText().toString();
				String st_phone_no=et_phone.getText().toString();
				String st_email=et_email.getText().toString();
				// Every field is non-empty by this point, so count always reaches 4 and per
				// becomes 100.
				count=0;
				if(st_ref_name.length()>0)
				{
					count++;
				}
				if(st_ref_company.length()>0)
				{
					count++;
				}
				if(st_phone_no.length()>0)
				{
					count++;
				}
				if(st_email.length()>0)
				{
					count++;
				}
				getPercentage(count);
				// Overwrites the row keyed by reference_id with the edited values and the
				// completeness percentage.
				Splash.db.upadate_reference_info(reference_id, st_ref_name, st_ref_company, st_phone_no, st_email, per);
				// finish() removes this screen from the back stack, and startActivity still runs
				// afterwards, so the list reopens for the same resume_id.
				finish();
				startActivity(new Intent(Reference_Details_Update.this,Reference_Detail_List.class).putExtra("Resume_id", resume_id));
			}
		}
		else if(v==btn_edit) //// when button edit is clicked 
		{
			showDialog(EDITDIALOG);
		}
		else if(v==btn_clear) //// when button clear is clicked. 
		{
			// Only empties the text. While the fields are still disabled the user cannot type new
			// values until the edit dialog unlocks them.
			et_email.setText("");
			et_phone.setText("");
			et_ref_company.setText("");
			et_ref_name.setText("");
		}
	}
	
	private boolean validateEmail(String email)
	{
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
	
	@Override // for dialog
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog1 = null;
		Calendar c = null;
		c = Calendar.getInstance();
		switch (id)
		{
		case EDITDIALOG: // when user have to edit  till the save button is cliked
						
		{
			dialog = null;
								
			// Built with a custom theme and no title bar; its three buttons are looked up inside
			// this dialog's layout, not the activity's.
			dialog = new Dialog(this,R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_edit_project_detail);
			dialog.show();
			   /// declaration and onclick for edit dialog 
			
			Button btn_delete = (Button) dialog.findViewById(R.id.btn_delete);
			Button btn_Edit = (Button) dialog.findViewById(R.id.btn_edit);
			Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
			btn_Edit.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) // when edit button is clicked 
				{
					dialog.dismiss();
					// Switches to edit mode: save becomes usable and edit is disabled so the
					// dialog cannot be reopened.
					btn_save.setEnabled(true);
					btn_edit.setEnabled(false);
					et_email.setEnabled(true);
					et_phone.setEnabled(true);
					et_ref_company.setEnabled(true);
					et_ref_name.setEnabled(true);

				}
			});
			btn_cancel.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v)//// when cancel button is clicked
				{
	
					dialog.dismiss();
				}

			});
			btn_delete.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v)//// when delete button is clicked 
				{
					dialog.dismiss();
					// Deletes by reference_id, then returns to the list the same way a save does.
					Splash.db.delete_reference(reference_id);
					finish();
					startActivity(new Intent(Reference_Details_Update.this,Reference_Detail_List.class).putExtra("Resume_id", resume_id));
					
				}
			});
			dialog1=super.onCreateDialog(EDITDIALOG);

		}
			break;
		}
		return dialog1;
		
	}
	/******************************* method to convert data *********************************************************************/
	private void getPercentage(int count)
	{
		// Float division keeps fractions: 3 filled fields give 3/4.0f*100 = 75.0, whereas integer
		// division 3/4 would give 0.
		float per1=((count/4.0f)*100);
		Log.d("percentage", "** "+per1);
		// The cast drops any fractional part.
		per=(int) per1;
	}
	public void Alert_dialog(String msg)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setTitle("Alert!");
		alert.create();
		// The button is added after create(), and show() builds a new dialog from the builder, so
		// the button still appears.
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert.show();
	}
	
}
