package com.mitania.resume;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Dialog on the given layout in which the user moves the month and the year. Ok hands the chosen
 * month to the listener, Cancel only closes. Subclasses word the title in setTitle().
 */
public class DateSlider extends Dialog {

	public interface OnDateSetListener {
		public void onDateSet(DateSlider view, Calendar selectedDate);
	}

	protected TextView mTitleText;
	int mLayoutID;
	OnDateSetListener onDateSetListener;
	Calendar mTime, minTime, maxTime;
	NumberPicker np_month, np_year;

	public DateSlider(Context context, int layoutID, OnDateSetListener l, Calendar initialTime,
			Calendar minTime, Calendar maxTime) {
		super(context);
		mLayoutID = layoutID;
		onDateSetListener = l;
		mTime = (Calendar) initialTime.clone();
		this.minTime = minTime;
		this.maxTime = maxTime;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(mLayoutID);
		mTitleText = (TextView) findViewById(R.id.dateSliderTitleText);
		LinearLayout ll_container = (LinearLayout) findViewById(R.id.dateSliderContainer);

		// Without a min or max the years run a century either side of the current one.
		np_month = new NumberPicker(getContext());
		np_month.setMinValue(0);
		np_month.setMaxValue(11);
		np_month.setDisplayedValues(new DateFormatSymbols().getMonths());
		np_year = new NumberPicker(getContext());
		np_year.setMinValue(minTime != null ? minTime.get(Calendar.YEAR) : mTime.get(Calendar.YEAR) - 100);
		np_year.setMaxValue(maxTime != null ? maxTime.get(Calendar.YEAR) : mTime.get(Calendar.YEAR) + 100);
		np_month.setValue(mTime.get(Calendar.MONTH));
		np_year.setValue(mTime.get(Calendar.YEAR));
		NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				setTitle();
			}
		};
		np_month.setOnValueChangedListener(change);
		np_year.setOnValueChangedListener(change);
		ll_container.addView(np_month);
		ll_container.addView(np_year);

		Button btn_ok = (Button) findViewById(R.id.dateSliderOkButton);
		Button btn_cancel = (Button) findViewById(R.id.dateSliderCancelButton);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onDateSetListener != null)
					onDateSetListener.onDateSet(DateSlider.this, getTime());
				dismiss();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setTitle();
	}

	/**
	 * The month and year that the pickers show, on the first day of that month.
	 */
	public Calendar getTime() {
		if (np_month != null) {
			mTime.set(np_year.getValue(), np_month.getValue(), 1);
		}
		return (Calendar) mTime.clone();
	}

	protected void setTitle() {
		if (mTitleText != null) {
			mTitleText.setText(String.format("%tB %tY", getTime(), getTime()));
		}
	}
}
