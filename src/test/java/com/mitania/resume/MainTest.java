/*
 * Tests Main, the resume list. With no resumes it shows an instruction image in place of the list.
 * The plus button opens a "Profile Name" dialog, and a long press on a row opens a dialog with
 * edit, delete and cancel. A tap opens Person_Resume with the row's name and id. Row backgrounds
 * depend on position and count, and delete removes the resume's rows from each section table while
 * other resumes keep theirs.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MainTest extends AppTest {

	Main main;

	Main openMain() {
		// visible() gives the rows real sizes, which longPress needs to hit a row by coordinates.
		main = Robolectric.buildActivity(Main.class).setup().visible().get();
		return main;
	}

	ListView list() {
		return (ListView) main.findViewById(R.id.listView1);
	}

	void addByDialog(String name) {
		click(main, R.id.btn_plus);
		AlertDialog dialog = alert();
		assertEquals("Profile Name", shadowOf(dialog).getTitle().toString());
		find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
		// The negative button is the one that saves the name, as each add in these tests shows.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
	}

	int background(int row) {
		View view = list().getAdapter().getView(row, null, list());
		// Reads from Robolectric's shadow which drawable resource the row background was created
		// from.
		return shadowOf(view.findViewById(R.id.rl_bg).getBackground()).getCreatedFromResId();
	}

	@Test
	public void emptyListShowsInstruction() {
		openMain();
		assertEquals(View.VISIBLE, main.findViewById(R.id.img_click_here).getVisibility());
		assertEquals(View.GONE, list().getVisibility());
	}

	@Test
	public void addResumesPicksRowBackgrounds() {
		openMain();
		addByDialog("Asha");
		assertEquals(View.VISIBLE, list().getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.img_click_here).getVisibility());
		assertEquals(1, list().getAdapter().getCount());
		// A single row gets tablesingle; with three rows they become tabletop, tablemid and
		// tablebottom.
		assertEquals(R.drawable.tablesingle, background(0));

		addByDialog("Ravi");
		addByDialog("Meera");
		// New names go to the end of the list, so the third added sits at index 2.
		assertEquals("Meera", text(list().getAdapter().getView(2, null, list()), R.id.txt_resume_name));
		assertEquals(R.drawable.tabletop, background(0));
		assertEquals(R.drawable.tablemid, background(1));
		assertEquals(R.drawable.tablebottom, background(2));
	}

	@Test
	public void emptyNameAlerts() {
		openMain();
		addByDialog("");
		assertEquals("Enter Profile Name", alertMessage());
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// An empty name stores no row, and the instruction image stays.
		assertEquals(0, count(Splash.db.retrive_resume_name()));
		assertEquals(View.VISIBLE, main.findViewById(R.id.img_click_here).getVisibility());
	}

	/** A finger held on the row past the long-press timeout, then lifted. */
	Dialog longPress(int row) {
		View item = list().getChildAt(row);
		// Centre of the child row in the list's coordinates.
		float x = item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
		list().dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
		// Waits twice the long-press timeout so the long-press callback has fired before the
		// finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
		list().dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
		idle();
		return dialog();
	}

	@Test
	public void editRenamesResume() {
		addResume("Asha");
		openMain();
		click(longPress(0), R.id.btn_edit);
		AlertDialog rename = alert();
		EditText field = find(rename.getWindow().getDecorView(), EditText.class);
		assertEquals("Asha", field.getText().toString());
		field.setText("Asha K");
		rename.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Asha K", text(list().getAdapter().getView(0, null, list()), R.id.txt_resume_name));
	}

	@Test
	public void deleteRemovesResumeAndItsRows() {
		int id = addResume("Asha");
		int other = addResume("Ravi");
		for (int r : new int[] { id, other }) {
			Splash.db.Insert_personal_info(r, "A", "Male", "1/1/1990", "x", "y", "1", "a@b.co", 100);
			Splash.db.Insert_project_info(r, "P", "d", "r", 2, "t", 100);
			Splash.db.Insert_Education_info(r, "D", "U", "C", 70, "May 2010", 100, "Percentage");
			Splash.db.Insert_Exprience_info(r, "C", "P", "d", "L", "J", 100);
			Splash.db.Insert_reference_info(r, "N", "C", "1", "a@b.co", 100);
			Splash.db.Insert_other_info(r, "DL", "PP", "PAN");
			// The photo and signature fields are left null for these formatter rows.
			Splash.db.Insert_Resume_Formate(r, null, "c", "p", "d", null);
		}
		openMain();
		click(longPress(0), R.id.btn_delete);
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("Ravi", text(list().getAdapter().getView(0, null, list()), R.id.txt_resume_name));
		// Each section query for the deleted id must come back empty, formatter row included.
		assertEquals(0, count(Splash.db.retrive_personal_info(id)));
		assertEquals(0, count(Splash.db.retrive_project_list(id)));
		assertEquals(0, count(Splash.db.retrive_education_list(id)));
		assertEquals(0, count(Splash.db.retrive_exprience_list(id)));
		assertEquals(0, count(Splash.db.retrive_reference_list(id)));
		assertEquals(0, count(Splash.db.retrive_other_information(id)));
		assertEquals(0, count(Splash.db.retrive_resume_formate(id)));
		// the other resume keeps its rows
		assertEquals(1, count(Splash.db.retrive_project_list(other)));
	}

	@Test
	public void cancelClosesEditDialog() {
		addResume("Asha");
		openMain();
		Dialog dialog = longPress(0);
		// Checks the dialog is the long-press dialog and is open before cancel is pressed.
		assertTrue(dialog.isShowing());
		// the long press does not also open the resume
		assertNull(next(main));
		click(dialog, R.id.btn_cancel);
		assertTrue(!dialog.isShowing());
		assertEquals(1, count(Splash.db.retrive_resume_name()));
	}

	@Test
	public void tapOpensPersonResume() {
		int id = addResume("Asha");
		openMain();
		// An item click at position 0 with no view, the way the list reports a tap.
		list().performItemClick(null, 0, 0);
		Intent intent = next(main);
		assertEquals(Person_Resume.class.getName(), intent.getComponent().getClassName());
		assertEquals("Asha", intent.getStringExtra("Resume_name"));
		assertEquals(id, intent.getIntExtra("Resume_id", 0));
	}
}
