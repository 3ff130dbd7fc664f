/*
 * Tests the month/year slider behind the date fields of the project, experience, experience-update
 * and education forms. pick drives the slider's two NumberPickers as a swipe would, optionally
 * checks the title, then presses Ok and expects the dialog closed. Period fields take two picks,
 * start then end, and show "Start / End". A start later than the end alerts and leaves the field
 * empty. The month picker is zero-based: 7 shows August, 11 December.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class DateSliderTest extends AppTest {

	/** Moves the picker as a user's swipe does, telling its listener. */
	static void move(NumberPicker picker, int value) {
		// Calls NumberPicker's private setValueInternal with notify set to true, so the slider's
		// change listener runs as for a real swipe and updates the title and the chosen date.
		ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
				ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
	}

	/** Picks a month and year in the open slider, checks its title follows, then presses Ok. */
	static void pick(String title, int month, int year) {
		Dialog slider = dialog();
		assertTrue(slider instanceof MonthYearDateSlider);
		ViewGroup container = (ViewGroup) slider.findViewById(R.id.dateSliderContainer);
		// Child 0 of the container is taken as the month picker and child 1 as the year, matching
		// the month-then-year pairs used in every call.
		move((NumberPicker) container.getChildAt(0), month);
		move((NumberPicker) container.getChildAt(1), year);
		if (title != null)
			assertEquals(title, text(slider.getWindow().getDecorView(), R.id.dateSliderTitleText));
		click(slider, R.id.dateSliderOkButton);
		assertFalse(slider.isShowing());
	}

	@Test
	public void projectDurationFromTwoPicks() {
		Activity form = open(Project_Details.class, addResume("Asha"));
		click(form, R.id.et_duration);
		pick("Start Date: August 2010", 7, 2010);
		pick("End Date: October 2012", 9, 2012);
		assertEquals("August 2010 / October 2012", text(form, R.id.et_duration));
	}

	@Test
	public void endBeforeStartAlertsAndSameMonthPasses() {
		Activity form = open(Experience_detail.class, addResume("Asha"));
		click(form, R.id.et_period);
		pick(null, 4, 2011);
		// Start May 2011, end April 2011: the end is earlier, so the alert shows and the period
		// field stays empty.
		pick(null, 3, 2011);
		assertEquals("start Date is high compare to End Date.", alertMessage());
		assertEquals("", text(form, R.id.et_period));
		click(form, R.id.et_period);
		pick(null, 4, 2011);
		// The same month for start and end is accepted.
		pick(null, 4, 2011);
		assertEquals("May 2011 / May 2011", text(form, R.id.et_period));
		click(form, R.id.et_period);
		pick(null, 4, 2012);
		// Start May 2012, end February 2010: an earlier year is rejected as well, even though the
		// end month number is also lower.
		pick(null, 1, 2010);
		assertEquals("", text(form, R.id.et_period));
	}

	@Test
	public void updateScreenAndYearOfPassing() {
		int id = addResume("Asha");
		Splash.db.Insert_Exprience_info(id, "C", "P", "d", "L", "J", 100);
		// Exprience_id 1 is expected to be the id of the one experience row inserted just above
		// into the fresh database.
		Activity update = open(Experience_detail_Update.class,
				new android.content.Intent().putExtra("Exprience_id", 1).putExtra("Resume_id", id));
		click(update, R.id.btn_edit);
		// The screen's edit button opens a dialog whose own edit button has to be pressed before
		// the period field is tapped.
		click(dialog(), R.id.btn_edit);
		click(update, R.id.et_period);
		pick(null, 11, 2015);
		pick(null, 0, 2016);
		assertEquals("December 2015 / January 2016", text(update, R.id.et_period));

		Activity education = open(Education_Detail.class, id);
		click(education, R.id.et_yearof_passing);
		// Kept so the same slider can be cancelled after the field is tapped again; year of
		// passing takes one pick, not a start and end.
		Dialog slider = dialog();
		pick(null, 7, 2009);
		assertEquals("August 2009", text(education, R.id.et_yearof_passing));
		click(education, R.id.et_yearof_passing);
		// Cancel closes the slider and leaves the earlier value in the field.
		click(slider, R.id.dateSliderCancelButton);
		assertFalse(slider.isShowing());
		assertEquals("August 2009", text(education, R.id.et_yearof_passing));
	}
}
