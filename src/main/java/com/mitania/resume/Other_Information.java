/*
 * Edits the driving licence, PAN and passport fields for one resume, whose id arrives as the
 * Resume_id extra. get_data loads the stored values and the titled extra entries, set_edittext
 * copies the values into the fields, and Save writes the fields back. Add and More open
 * sub-screens for the same resume id.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class Other_Information extends Activity implements View.OnClickListener{
	EditText et_driving_licence,et_pan_no,et_passport_no;
	int resume_id,per,count;
	Button btn_save,btn_add,btn_more;
	TextView tv_title;
	ArrayList<Integer> title_id=new ArrayList<Integer>();
	ArrayList<String> title=new ArrayList<String>();
	ArrayList<String> description=new ArrayList<String>();
	ArrayList<Object> objectArray=new ArrayList<Object>();
	/**
	 * Filled by get_data from the first stored row; they stay null when no row exists, and
	 * set_edittext then passes null to the fields.
	 */
	String st_driving_licence,st_passport_no,st_pan_no;
	private Tracker tracker;
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(Other_Information.this);}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(Other_Information.this);}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_information);

		EasyTracker.getInstance().setContext(Other_Information.this.getApplicationContext());
		tracker=EasyTracker.getTracker();
		tracker.trackEvent("Other_Information", "Other_Information", "", 0l);
		
		// resume_id must be read before get_data queries with it, and get_data must run before
		// set_edittext copies its values into the fields.
		Intilization();
		get_intent();
		get_data();
		set_edittext();
		setonclick();

	}

	public void Intilization()
	{
		et_driving_licence=(EditText)findViewById(R.id.et_driving_licence);
		et_pan_no=(EditText)findViewById(R.id.et_pan_no);
		et_passport_no=(EditText)findViewById(R.id.et_passport_no);
		btn_add=(Button)findViewById(R.id.btn_add);
		btn_save=(Button)findViewById(R.id.btn_save);
		btn_more=(Button)findViewById(R.id.btn_more);
		tv_title=(TextView)findViewById(R.id.textView1);
		// The title face is loaded from the FRSCRIPT.TTF asset on each creation.
		Typeface myTypeface1=Typeface.createFromAsset(getAssets(),"FRSCRIPT.TTF");	
		tv_title.setTypeface(myTypeface1);
	}

	public void set_edittext()
	{
		et_driving_licence.setText(st_driving_licence);
		et_pan_no.setText(st_pan_no);
		et_passport_no.setText(st_passport_no);

	}
	public void setonclick()
	{
		btn_add.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_more.setOnClickListener(this);
	}
	public void get_intent()
	{
		// Bundle.getInt yields 0 when the Resume_id key is absent.
		resume_id=getIntent().getExtras().getInt("Resume_id");
	}

	@Override
	public void onClick(View v) {
		if(v==btn_save)
		{
			// When all three fields are empty and no titled entries exist, the stored values are
			// removed and nothing is written.
			if(et_driving_licence.length()<=0 && et_pan_no.length()<=0 && et_passport_no.length()<=0 && title_id.size()<=0)
			{
				Splash.db.Delete_Other_info(resume_id);
				finish();
			}
			else
			{
				// On both branches the delete call runs before any insert, so a save overwrites
				// the earlier values for this resume instead of adding another set.
				Splash.db.Delete_Other_info(resume_id);
				
				// These locals shadow the fields of the same names, so the values loaded by
				// get_data stay untouched.
				String  st_driving_licence=et_driving_licence.getText().toString();
			 String    st_pan_no=et_pan_no.getText().toString();
				String st_passport_no=et_passport_no.getText().toString();
				Log.d("driving_licence", " efr::"+st_driving_licence);
				Log.d("title size", "%&% "+title.size());
				// Insert_other_info takes passport before PAN, an order that differs from the
				// order of the locals above.
				Splash.db.Insert_other_info(resume_id, st_driving_licence, st_passport_no, st_pan_no);
				finish();
			}
		}
		else if (v==btn_add)
		{
		// Both sub-screens receive the same resume_id, so they work on this resume's entries.
		startActivity(new Intent(Other_Information.this,Other_Information_add.class).putExtra("Resume_id", resume_id));
		}
		else if (v==btn_more)
		{
			startActivity(new Intent(Other_Information.this,Other_Information_More.class).putExtra("Resume_id", resume_id));

		}

	}

	public void get_data()
	{
		// Only the first row of this cursor is read, even if more than one exists.
		Cursor c=Splash.db.retrive_other_information(resume_id);
		if(c.getCount()>0)
		{
			c.moveToFirst();
			st_driving_licence=c.getString(c.getColumnIndex("driving_licence"));
			st_passport_no=c.getString(c.getColumnIndex("passport_no"));
			st_pan_no=c.getString(c.getColumnIndex("pan_no"));
			
		}
		c.close();
		// The titled entries are reloaded here; Save looks only at title_id.size() to decide
		// whether anything remains to keep.
		title_id.clear();
		title.clear();
		description.clear();
		Cursor c1=Splash.db.retrive_other_information_list(resume_id);
		if(c1.getCount()>0)
		{
			c1.moveToFirst();
			do
			{
				String t=c1.getString(c1.getColumnIndex("title"));
				Log.d(" T Print","Y* "+t);
				try
				{
					// A null title makes t.equals throw; the empty catch skips that row, so the
					// three lists only grow together and stay aligned.
					if (!t.equals(null))
					{
						title_id.add(c1.getInt(c1.getColumnIndex("title_id")));
						title.add(t);
						description.add(c1.getString(c1.getColumnIndex("description")));
					}
				}catch(Exception e)
				{
				}
			}while(c1.moveToNext());
			c1.close();
		}
		else
		{
			Log.d("Else DB", "going into else condition");

			c1.close();
		}

	}
}
