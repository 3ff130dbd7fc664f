/*
 * Tests the personal-information screen through the AppTest helpers. Each test builds the form
 * with form(), fills or edits fields, presses a button, and checks the toast, the alert, the
 * fields or the row read back from Splash.db. The id field links form() and stored(). The first
 * form() call creates a resume, and later calls in the same test reopen that same record, so a
 * second form() shows what was saved. Saving once inserts a row and saving again updates it; the
 * stored completeness is 100 with a gender chosen and 85 without one.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class PersonalInformationTest extends AppTest {

	/**
	 * Resume id shared by form() and stored(); zero means no resume has been made yet in this
	 * test.
	 */
	int id;

	Personal_Information form() {
		// The first call adds a resume named "Asha" and later calls reuse its id; clearEmptiesForm
		// sets id itself before calling form(), so no second resume is made there.
		id = id == 0 ? addResume("Asha") : id;
		return open(Personal_Information.class, id);
	}

	void fill(Personal_Information a) {
		type(a, R.id.et_full_name, "Asha Rao");
		// The birth date is typed as month/day/year text; "3/7/1990" is also what pick(a, 1990, 2,
		// 7) yields, because the picker month is zero-based (2 shows as 3).
		type(a, R.id.txt_birth_date, "3/7/1990");
		type(a, R.id.et_address, "12 Lake Road");
		type(a, R.id.et_language, "English");
		type(a, R.id.et_phone_number, "98765");
		type(a, R.id.et_email_id, "asha@mail.com");
	}

	String stored(String column) {
		// Reads the first row without checking it exists, so callers use it only after a
		// successful save; the cursor is closed before the value is returned.
		Cursor c = Splash.db.retrive_personal_info(id);
		c.moveToFirst();
		String value = c.getString(c.getColumnIndex(column));
		c.close();
		return value;
	}

	@Test
	public void saveInsertsThenUpdates() {
		Personal_Information a = form();
		fill(a);
		((RadioButton) a.findViewById(R.id.radio1)).setChecked(true);
		click(a, R.id.btn_save);
		assertEquals("Personal Information saved Successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		// radio1 checked gives 100, against 85 with no gender in withoutGenderPercentageIs85, and
		// radio1 is stored as "Male".
		assertEquals("100", stored("per_percentage"));
		assertEquals("Male", stored("gender"));

		a = form();
		assertEquals("Asha Rao", text(a, R.id.et_full_name));
		assertEquals("3/7/1990", text(a, R.id.txt_birth_date));
		assertTrue(((RadioButton) a.findViewById(R.id.radio1)).isChecked());
		type(a, R.id.et_full_name, "Asha R");
		click(a, R.id.btn_save);
		assertEquals("Personal Information updated Successfully", ShadowToast.getTextOfLatestToast());
		// One row after the second save shows that it updated the existing record rather than
		// inserting another.
		assertEquals(1, count(Splash.db.retrive_personal_info(id)));
		assertEquals("Asha R", stored("full_name"));
	}

	@Test
	public void dontShowIsStoredAndReloaded() {
		Personal_Information a = form();
		fill(a);
		((RadioButton) a.findViewById(R.id.radio2)).setChecked(true);
		click(a, R.id.btn_save);
		// radio2 is stored as "do not show", and reopening the form checks radio2 again.
		assertEquals("do not show", stored("gender"));
		assertTrue(((RadioButton) form().findViewById(R.id.radio2)).isChecked());
	}

	@Test
	public void withoutGenderPercentageIs85() {
		Personal_Information a = form();
		fill(a);
		click(a, R.id.btn_save);
		assertEquals("85", stored("per_percentage"));
	}

	@Test
	public void emptyFieldsAndBadEmailAlert() {
		Personal_Information a = form();
		fill(a);
		type(a, R.id.et_address, "");
		click(a, R.id.btn_save);
		// An empty address and an empty language raise alerts with different wording, so each
		// message is checked separately.
		assertEquals("All Fields are mandatory", alertMessage());
		type(a, R.id.et_address, "12 Lake Road");
		type(a, R.id.et_language, "");
		click(a, R.id.btn_save);
		assertEquals("All Fields are compulsory", alertMessage());
		type(a, R.id.et_language, "English");
		type(a, R.id.et_email_id, "asha@mail");
		click(a, R.id.btn_save);
		// "asha@mail" has no dot after the @ and is refused.
		assertEquals("Enter valid E-mail Address", alertMessage());
		assertFalse(a.isFinishing());
		// After all three refusals the activity is still open and no row was written.
		assertEquals(0, count(Splash.db.retrive_personal_info(id)));
	}

	/**
	 * Opens the date picker, sets a zero-based month, presses its positive button and idles so the
	 * listener runs, then returns the text the field shows, e.g. (1990, 2, 7) gives "3/7/1990".
	 */
	String pick(Personal_Information a, int year, int month, int day) {
		click(a, R.id.btn_select_date);
		DatePickerDialog picker = (DatePickerDialog) dialog();
		picker.updateDate(year, month, day);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		return text(a, R.id.txt_birth_date);
	}

	@Test
	public void birthdateRefusesFutureDates() {
		Personal_Information a = form();
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH), day = now.get(Calendar.DAY_OF_MONTH);
		assertEquals("3/7/1990", pick(a, 1990, 2, 7));
		// January 1 of next year is refused: the field is left empty and an alert is shown.
		assertEquals("", pick(a, year + 1, 0, 1));
		assertEquals("End Date is high compare to select Date.", alertMessage());
		// Today itself is accepted, shown as month+1/day/year.
		assertEquals((month + 1) + "/" + day + "/" + year, pick(a, year, month, day));
		// an earlier month of this year is accepted (in January, December of last year)
		Calendar earlier = Calendar.getInstance();
		earlier.add(Calendar.MONTH, -1);
		// Day 28 exists in every month, so the earlier date is always valid.
		earlier.set(Calendar.DAY_OF_MONTH, 28);
		assertEquals((earlier.get(Calendar.MONTH) + 1) + "/28/" + earlier.get(Calendar.YEAR),
				pick(a, earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), 28));
	}

	@Test
	public void clearEmptiesForm() {
		// Inserts a complete row directly, so the form opens prefilled and Clear has values to
		// remove.
		Splash.db.Insert_personal_info(id = addResume("Asha"), "Asha", "Female", "1/1/1990", "x", "y", "1", "a@b.co", 100);
		Personal_Information a = form();
		click(a, R.id.btn_clear);
		for (int field : new int[] { R.id.et_full_name, R.id.txt_birth_date, R.id.et_address,
				R.id.et_language, R.id.et_phone_number, R.id.et_email_id })
			assertEquals("", text(a, field));
		// Clear also leaves radio0 unchecked.
		assertFalse(((RadioButton) a.findViewById(R.id.radio0)).isChecked());
	}
}
