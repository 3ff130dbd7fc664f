/*
 * A DateSlider that uses the monthyeardateslider layout and shows a month and year in its title.
 * The title prefix is chosen by the static Project_Details.dialog_call flag, so that flag must be
 * set before the slider updates its title.
 */
package com.mitania.resume;

import android.content.Context;

import java.util.Calendar;

public class MonthYearDateSlider extends DateSlider {

    public MonthYearDateSlider(Context context,
            OnDateSetListener callBack, Calendar currentTime) {
        // The short form passes null for both the minimum and the maximum time.
        this(context, callBack, currentTime, null, null);
    }

    public MonthYearDateSlider(Context context,
            OnDateSetListener callBack,
            Calendar currentTime,
            Calendar minTime,
            Calendar maxTime) {

        super(context,R.layout.monthyeardateslider, callBack, currentTime, minTime, maxTime);
    }

    @Override
	protected void setTitle() {
         // Set Title
         if (mTitleText != null) {
             Calendar c = getTime();
             // dialog_call 1 uses the start-title string and 2 uses the end-title string; any
             // other value leaves the title text unchanged. %tB gives the full month name and %tY
             // gives the four-digit year.
             if(Project_Details.dialog_call==1)
             {
             mTitleText.setText( getContext().getString(R.string.dateSliderTitleStart) +
                     String.format(": %tB %tY", c, c, c));
             }
             else if(Project_Details.dialog_call==2)
             {
            	 mTitleText.setText( getContext().getString(R.string.dateSliderTitleEnd) +
                         String.format(": %tB %tY", c, c, c));	 
             }
         }
    }
}
