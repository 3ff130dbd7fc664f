/*
 * Each flow test creates a resume and submits the add form empty or partly filled, checking that
 * the validation alerts appear in field order. It then follows the started activity to the list
 * and opens a row into a detail screen whose fields are disabled. The Edit dialog enables them;
 * the test saves, then deletes, checking Splash.db after each step. The static helpers work on
 * every section because the screens share the ids listView1, txt_pro_title and btn_edit.
 * Percentage columns store completeness: 80 once the required fields are saved, and 100 once the
 * optional field is filled too.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;

/**
 * Projects, education, experience, references and other information: add, list, read-only detail,
 * Edit dialog, update, delete and clear, through the real screens.
 */
public class SectionsTest extends AppTest {

	/**
	 * Set by each test to the resume it creates.
	 */
	int id;

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.listView1);
	}

	static String row(Activity a, int position) {
		// Builds the adapter's view for that position with no recycled view and reads the title
		// shown in it.
		return text(list(a).getAdapter().getView(position, null, list(a)), R.id.txt_pro_title);
	}

	static Activity openRow(Activity a, int position) throws Exception {
		// Only the position matters to the list's click listener, so the view is null and the id
		// 0; follow returns the activity the click started.
		list(a).performItemClick(null, position, 0);
		return follow(a);
	}

	/** Opens the Edit dialog of a detail screen and presses one of its buttons. */
	static void editDialog(Activity a, int button) {
		click(a, R.id.btn_edit);
		// The Edit dialog offers btn_edit, btn_delete and btn_cancel, passed in as button.
		click(dialog(), button);
	}

	/**
	 * Takes ownership of the cursor: it reads the first row's column and closes it.
	 */
	static String stored(Cursor c, String column) {
		c.moveToFirst();
		String value = c.getString(c.getColumnIndex(column));
		c.close();
		return value;
	}

	@Test
	public void projectAddListUpdateDelete() throws Exception {
		id = addResume("Asha");
		Activity form = open(Project_Details.class, id);
		click(form, R.id.btn_save);
		assertEquals("Project title should not empty!", alertMessage());
		type(form, R.id.et_project_title, "Payroll");
		click(form, R.id.btn_save);
		assertEquals("Duration/Time should not empty!", alertMessage());
		type(form, R.id.et_duration, "May 2010 / June 2011");
		click(form, R.id.btn_save);
		assertEquals("Team size should not empty!", alertMessage());
		type(form, R.id.et_team_size, "4");
		click(form, R.id.btn_save);
		assertEquals("Technology should not empty!", alertMessage());
		// Role is never filled on the add form, so the stored percentage is 80.
		type(form, R.id.et_technologies, "Java");
		click(form, R.id.btn_save);
		Activity list = follow(form);
		assertEquals("List of Projects", text(list, R.id.textView1));
		assertEquals("Payroll", row(list, 0));
		assertEquals("80", stored(Splash.db.retrive_project_list(id), "project_percentage"));

		Activity detail = openRow(list, 0);
		assertEquals("Payroll", text(detail, R.id.et_project_title));
		assertFalse(detail.findViewById(R.id.et_project_title).isEnabled());
		assertFalse(detail.findViewById(R.id.btn_save).isEnabled());
		editDialog(detail, R.id.btn_edit);
		// Fields stay disabled on the detail screen until the Edit dialog's Edit button is
		// pressed.
		assertTrue(detail.findViewById(R.id.et_project_title).isEnabled());
		type(detail, R.id.et_project_title, "Payroll 2");
		type(detail, R.id.et_role, "Lead");
		// Tapping duration opens the date slider twice, once for the start and once for the end;
		// months 7 and 9 become August and October, giving "August 2010 / October 2011".
		click(detail, R.id.et_duration);
		DateSliderTest.pick(null, 7, 2010);
		DateSliderTest.pick(null, 9, 2011);
		click(detail, R.id.btn_save);
		list = follow(detail);
		assertEquals("Payroll 2", row(list, 0));
		assertEquals("August 2010 / October 2011", stored(Splash.db.retrive_project_list(id), "duration"));
		// Adding the role raises the percentage from 80 to 100.
		assertEquals("100", stored(Splash.db.retrive_project_list(id), "project_percentage"));

		detail = openRow(list, 0);
		editDialog(detail, R.id.btn_delete);
		assertEquals(0, count(Splash.db.retrive_project_list(id)));
		// The list reopened after the delete is empty too.
		assertEquals(0, list(follow(detail)).getAdapter().getCount());
	}

	@Test
	public void clearOnDetailScreensEmptiesOnlyTheForm() {
		id = addResume("Asha");
		// Rows are inserted directly so each update screen can be opened with id 1, the first row
		// each insert makes.
		Splash.db.Insert_project_info(id, "P", "d", "r", 2, "t", 100);
		Splash.db.Insert_Education_info(id, "D", "U", "C", 70, "May 2010", 100, "Percentage");
		Splash.db.Insert_Exprience_info(id, "C", "P", "d", "L", "J", 100);
		Splash.db.Insert_reference_info(id, "N", "C", "1", "a@b.co", 100);
		click(open(Project_Details_Update.class, new Intent().putExtra("Project_id", 1).putExtra("Resume_id", id)), R.id.btn_clear);
		click(open(Education_Details_Update.class, new Intent().putExtra("Education_id", 1).putExtra("Resume_id", id)), R.id.btn_clear);
		click(open(Experience_detail_Update.class, new Intent().putExtra("Exprience_id", 1).putExtra("Resume_id", id)), R.id.btn_clear);
		Activity reference = open(Reference_Details_Update.class, new Intent().putExtra("reference_id", 1).putExtra("Resume_id", id));
		// Unlike the other three screens, the reference screen is put into edit mode before Clear
		// is pressed.
		editDialog(reference, R.id.btn_edit);
		click(reference, R.id.btn_clear);
		assertEquals("", text(reference, R.id.et_Reference_name));
		assertEquals(1, count(Splash.db.retrive_project_list(id)));
		assertEquals(1, count(Splash.db.retrive_education_list(id)));
		// Clear empties only the form; each table still has its one row.
		assertEquals(1, count(Splash.db.retrive_exprience_list(id)));
		type(reference, R.id.et_Reference_name, "M");
		type(reference, R.id.et_company, "D");
		type(reference, R.id.et_phone_ref, "2");
		type(reference, R.id.et_email, "m@d.co");
		click(reference, R.id.btn_save);
		// Saving after Clear updates the reference row with the new values.
		assertEquals("M", stored(Splash.db.retrive_reference_list(id), "reference_name"));
	}

	@Test
	public void educationAddListUpdateDelete() throws Exception {
		id = addResume("Asha");
		Activity form = open(Education_Detail.class, id);
		type(form, R.id.et_degree, "BSc");
		click(form, R.id.btn_save);
		assertEquals("University/Board should not empty!", alertMessage());
		type(form, R.id.et_university, "Pune");
		click(form, R.id.btn_save);
		assertEquals("Result should not empty!", alertMessage());
		((RadioButton) form.findViewById(R.id.radio1)).setChecked(true);
		type(form, R.id.et_result, "8.5");
		click(form, R.id.btn_save);
		assertEquals("Year of passing should not empty!", alertMessage());
		type(form, R.id.et_yearof_passing, "May 2010");
		click(form, R.id.btn_save);
		Activity list = follow(form);
		assertEquals("BSc", row(list, 0));
		assertEquals("CPI", stored(Splash.db.retrive_education_list(id), "education_result"));
		// The college field is left empty here, which gives 80; filling it later gives 100.
		assertEquals("80", stored(Splash.db.retrive_education_list(id), "education_percentage"));

		Activity detail = openRow(list, 0);
		assertEquals("8.5", text(detail, R.id.et_result));
		assertEquals("/10", text(detail, R.id.textView3));
		assertTrue(((RadioButton) detail.findViewById(R.id.radio1)).isChecked());
		editDialog(detail, R.id.btn_edit);
		// In edit mode the result field still accepts a value that starts with a point.
		assertEquals(".5", keys(detail, ".5"));
		type(detail, R.id.et_college_school, "Fergusson");
		click(detail, R.id.btn_save);
		assertEquals("100", stored(Splash.db.retrive_education_list(id), "education_percentage"));
		assertEquals("Fergusson", stored(Splash.db.retrive_education_list(id), "college"));

		detail = openRow(follow(detail), 0);
		editDialog(detail, R.id.btn_delete);
		assertEquals(0, count(Splash.db.retrive_education_list(id)));
	}

	/**
	 * Clears the field and appends one character at a time, so the input filter and the text
	 * watcher each see every keystroke as typed; idle lets any alert they post appear.
	 */
	static String keys(Activity a, String typed) {
		EditText result = (EditText) a.findViewById(R.id.et_result);
		result.setText("");
		for (char c : typed.toCharArray())
			result.getText().append(c);
		idle();
		return result.getText().toString();
	}

	@Test
	public void educationResultModesAndLimits() {
		Activity form = open(Education_Detail.class, addResume("Asha"));
		assertEquals("%", text(form, R.id.textView3));
		// the 5.2 filter refuses a sixth digit before the point and a third after it
		assertEquals("12345", keys(form, "123456"));
		assertEquals("12.34", keys(form, "12.345"));
		assertEquals(".5", keys(form, ".5"));

		// The filter lets "150" through; the over-100 check comes afterwards as an alert.
		assertEquals("150", keys(form, "150"));
		assertEquals("Percentage Value should be Less than 100", alertMessage());
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Pressing OK on that alert removes the last character, so "150" becomes "15".
		assertEquals("15", text(form, R.id.et_result));

		((RadioButton) form.findViewById(R.id.radio1)).setChecked(true);
		assertEquals("/10", text(form, R.id.textView3));
		// Changing mode empties the result and switches the label from "%" to "/10".
		assertEquals("", text(form, R.id.et_result));
		assertEquals("9.5", keys(form, "9.5"));
		keys(form, "12");
		assertEquals("Percentage Value should be Less than 10", alertMessage());
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// In CPI mode the limit is 10, so "12" alerts and OK leaves "1".
		assertEquals("1", text(form, R.id.et_result));
	}

	@Test
	public void experienceAddListUpdateDelete() throws Exception {
		id = addResume("Asha");
		Activity form = open(Experience_detail.class, id);
		type(form, R.id.et_experience_company, "Acme");
		type(form, R.id.et_position, "Developer");
		click(form, R.id.btn_save);
		// Company and position are filled, so the first alert is for period, then location.
		assertEquals("Period should not empty!", alertMessage());
		type(form, R.id.et_period, "May 2010 / June 2012");
		click(form, R.id.btn_save);
		assertEquals("Location should not empty!", alertMessage());
		type(form, R.id.et_location, "Pune");
		click(form, R.id.btn_save);
		Activity list = follow(form);
		assertEquals("Acme", row(list, 0));
		// Job responsibility is optional: 80 without it, 100 after the update adds "Billing".
		assertEquals("80", stored(Splash.db.retrive_exprience_list(id), "exprience_percentage"));

		Activity detail = openRow(list, 0);
		assertFalse(detail.findViewById(R.id.et_experience_company).isEnabled());
		editDialog(detail, R.id.btn_edit);
		type(detail, R.id.et_job_responsibility, "Billing");
		click(detail, R.id.btn_save);
		assertEquals("Billing", stored(Splash.db.retrive_exprience_list(id), "job_responsiblity"));
		assertEquals("100", stored(Splash.db.retrive_exprience_list(id), "exprience_percentage"));

		detail = openRow(follow(detail), 0);
		editDialog(detail, R.id.btn_cancel);
		// Cancel in the Edit dialog leaves the detail screen read-only.
		assertFalse(detail.findViewById(R.id.btn_save).isEnabled());
		editDialog(detail, R.id.btn_delete);
		assertEquals(0, count(Splash.db.retrive_exprience_list(id)));
	}

	@Test
	public void referenceAddListUpdateDelete() throws Exception {
		id = addResume("Asha");
		Activity form = open(Refrence_detail.class, id);
		type(form, R.id.et_Reference_name, "Dr Rao");
		type(form, R.id.et_company, "Acme");
		click(form, R.id.btn_save);
		// An empty phone or email gives one shared alert instead of a message per field.
		assertEquals("All Fields are compulsory", alertMessage());
		type(form, R.id.et_phone_ref, "12345");
		type(form, R.id.et_email, "rao@acme");
		click(form, R.id.btn_save);
		assertEquals("Enter valid E-mail Address", alertMessage());
		type(form, R.id.et_email, "rao@acme.com");
		click(form, R.id.btn_save);
		Activity list = follow(form);
		assertEquals("Dr Rao", row(list, 0));

		Activity detail = openRow(list, 0);
		editDialog(detail, R.id.btn_edit);
		type(detail, R.id.et_email, "rao@");
		click(detail, R.id.btn_save);
		// The update screen words its email alert differently from the add form.
		assertEquals("Enter Proper email address", alertMessage());
		type(detail, R.id.et_email, "rao@acme.org");
		click(detail, R.id.btn_save);
		assertEquals("rao@acme.org", stored(Splash.db.retrive_reference_list(id), "reference_email"));

		detail = openRow(follow(detail), 0);
		editDialog(detail, R.id.btn_delete);
		assertEquals(0, count(Splash.db.retrive_reference_list(id)));
	}

	@Test
	public void otherInformationFieldsAndEntries() throws Exception {
		id = addResume("Asha");
		Activity other = open(Other_Information.class, id);
		type(other, R.id.et_driving_licence, "DL-1");
		type(other, R.id.et_passport_no, "P-2");
		type(other, R.id.et_pan_no, "PAN-3");
		// Driving licence, passport and PAN form one row, which is reloaded when the screen is
		// reopened.
		click(other, R.id.btn_save);
		other = open(Other_Information.class, id);
		assertEquals("P-2", text(other, R.id.et_passport_no));
		type(other, R.id.et_pan_no, "PAN-4");
		click(other, R.id.btn_save);
		// Saving again updates that row instead of adding a second one.
		assertEquals(1, count(Splash.db.retrive_other_information(id)));
		assertEquals("PAN-4", stored(Splash.db.retrive_other_information(id), "pan_no"));
		other = open(Other_Information.class, id);
		type(other, R.id.et_driving_licence, "");
		type(other, R.id.et_passport_no, "");
		type(other, R.id.et_pan_no, "");
		click(other, R.id.btn_save);
		// Saving with all three fields empty removes the row.
		assertEquals(0, count(Splash.db.retrive_other_information(id)));

		click(other, R.id.btn_add);
		Activity add = follow(other);
		// The add-entry screen reuses the ids et_driving_licence and et_passport_no for the
		// entry's name and value.
		type(add, R.id.et_driving_licence, "Hobby");
		type(add, R.id.et_passport_no, "Chess");
		click(add, R.id.btn_save);
		Activity more = follow(add);
		ListView entries = (ListView) more.findViewById(R.id.lv_other);
		assertEquals("Hobby", text(entries.getAdapter().getView(0, null, entries), R.id.txt_other_name));

		// A tap on an entry opens a dialog with Edit and Delete; Edit opens a second dialog
		// holding the value in editText2.
		entries.performItemClick(null, 0, 0);
		idle();
		click(dialog(), R.id.btn_edit);
		Dialog update = dialog();
		// A Dialog is not an Activity, so its text is read through the window's decor view.
		assertEquals("Chess", text(update.getWindow().getDecorView(), R.id.editText2));
		((EditText) update.findViewById(R.id.editText2)).setText("Go");
		click(update, R.id.button1);
		// button1 saves the changed value, and the rebuilt row shows "Go".
		assertEquals("Go", text(entries.getAdapter().getView(0, null, entries), R.id.et_other_info));

		entries.performItemClick(null, 0, 0);
		idle();
		click(dialog(), R.id.btn_delete);
		assertEquals(0, entries.getAdapter().getCount());
		assertEquals(0, count(Splash.db.retrive_other_information_list(id)));
	}
}
