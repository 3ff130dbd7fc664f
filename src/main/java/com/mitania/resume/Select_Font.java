/*
 * Lists six font names, each drawn in its own typeface loaded from the app assets, with a radio
 * button marking the last pick. Rows are backed by placeholder objects, one per name, so a row's
 * position indexes straight into font_type. Tapping either the row background or its radio button
 * records that position in the static mSelectedPosition and returns the name to the caller.
 * Because the position is static, it outlives this activity and checks the same row the next time
 * the picker opens.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Font picker that returns the chosen name in the "font_name" extra with RESULT_OK, then
 * finishes.
 */
public class Select_Font extends Activity {

	ArrayList<String> font_type=new ArrayList<String>();
	ListView lv_font;
	private ListItemsAdapter adapter;
	ArrayList<Object> objectArray=new ArrayList<Object>();
	 /**
	  * Starts at 2, so Arial is checked until the user picks a font. The value is shared by every
	  * instance in the process.
	  */
	 static int mSelectedPosition=2;
	 Typeface times_type,helvetic_type,arial_type,Garamond_type,Tahoma_type,Verdana_type;
	 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_font);
		Log.d("oncreate", "on ");
		
		 lv_font=(ListView)findViewById(R.id.lv_font);
		 
		 times_type =Typeface.createFromAsset(getAssets(),"TIMES.TTF");
		 helvetic_type =Typeface.createFromAsset(getAssets(),"helr45w.ttf");
		 arial_type =Typeface.createFromAsset(getAssets(),"ARIAL.TTF");
		 Garamond_type =Typeface.createFromAsset(getAssets(),"GARA.TTF");
		 Tahoma_type =Typeface.createFromAsset(getAssets(),"TAHOMA.TTF");
		 Verdana_type =Typeface.createFromAsset(getAssets(),"verdana.ttf");
		 
		 
		 font_type.add("Times New Roman");
		 font_type.add("Helvetica");
		 font_type.add("Arial");
		 font_type.add("Garamond");
		 font_type.add("Tahoma");
		 font_type.add("Verdana");
		
		 Log.d("start Activity",""+font_type);
		 Refreshlistview();
		 
		 Log.d("start Activity","12");
	}
	 
	 /**
	  * Only the count of objects matters here. getView ignores the item and reads font_type by
	  * position, so the two lists must stay the same length.
	  */
	 public void Refreshlistview()
	 {
		 objectArray.clear();
		 for(int i=0;i<font_type.size();i++)
		 {
			 Object historyObject = new Object();
			 objectArray.add(historyObject);
		 }
		 Log.d("object array",""+objectArray.size());
		
		 adapter=new ListItemsAdapter(objectArray,1);
		 lv_font.setAdapter(adapter);
	 }
	private class ListItemsAdapter extends ArrayAdapter<Object> 
	{
		ViewHolder	holder1;
		public ListItemsAdapter(List<Object> items, int x) 
		{
			super(Select_Font.this, android.R.layout.simple_list_item_1, items);
			
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			
			
	            // convertView is not reused: a fresh row is inflated on each call, so every
	            // property below is set each time.
	            View view = getLayoutInflater().inflate(R.layout.select_font_list, null);
	            holder1=new ViewHolder();
				holder1.tv_title=(TextView) view.findViewById(R.id.tv_font);
				holder1.rb_font= (RadioButton) view.findViewById(R.id.radioButton1);
				holder1.rl_bg=(RelativeLayout)view.findViewById(R.id.relativeLayout2);
				view.setTag(holder1);
				
				
				if(position==mSelectedPosition)
				{
					holder1.rb_font.setChecked(true);
				}
				else
				{
					holder1.rb_font.setChecked(false);
				}
				
				
				
				// The row and radio handlers do the same thing, and finish closes the picker right
				// after the result is set.
				holder1.rl_bg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mSelectedPosition = position;
						Intent i=new Intent();
						i.putExtra("font_name",font_type.get(position));
						setResult(Activity.RESULT_OK, i);
						finish();
						
					}
				});
				
				holder1.rb_font.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mSelectedPosition = position;
						Intent i=new Intent();
						i.putExtra("font_name",font_type.get(position));
						setResult(Activity.RESULT_OK, i);
						finish();
						
					}
				});
			
				
				holder1.tv_title.setText(font_type.get(position));
				
				// Positions follow the font_type order and the typefaces loaded in onCreate. The
				// first and last rows get top and bottom backgrounds, and the middle four share
				// one.
				if(position==0)
				{
					holder1.tv_title.setTypeface(times_type);
					holder1.rl_bg.setBackgroundResource(R.drawable.fonttop);
					
				}
				else if(position==1)
				{
					holder1.tv_title.setTypeface(helvetic_type);
					holder1.rl_bg.setBackgroundResource(R.drawable.fontmid);
				}
				else if(position==2)
				{
					holder1.tv_title.setTypeface(arial_type);
					holder1.rl_bg.setBackgroundResource(R.drawable.fontmid);
				}
				else if(position==3)
				{
					holder1.tv_title.setTypeface(Garamond_type);
					holder1.rl_bg.setBackgroundResource(R.drawable.fontmid);
				}
				else if(position==4)
				{
					holder1.tv_title.setTypeface(Tahoma_type);
					holder1.rl_bg.setBackgroundResource(R.drawable.fontmid);
				}
				else if(position==5)
				{
					
					holder1.tv_title.setTypeface(Verdana_type);
					holder1.rl_bg.setBackgroundResource(R.drawable.fontbottom);
					
				}
						
			
			return view;
			
		}
		
	}
	class ViewHolder 
	{

		TextView tv_title;
		RadioButton rb_font;
		RelativeLayout rl_bg;
	}
	
}
