/*
 * Tests the format chooser and the custom section order. Resume_Formate.custom_value is a static
 * list read by the chooser, the custom screen and Formater, so it is cleared before each test. The
 * preset buttons start Formater with format 1, 2 or 3 and empty the list. The custom screen, in
 * edit mode, lets a row be dragged by its grabber to a new index or dropped off the list to remove
 * it, and its format buttons start Formater with the list kept.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.galsaren.DragNDrop.DragNDropAdapter;
import com.galsaren.DragNDrop.DragNDropListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class FormatOrderTest extends AppTest {

	int id;

	@Before
	public void resume() {
		id = addResume("Asha");
		// Static state outlives a test in the same JVM; without clearing, a previous test's order
		// would change what these tests see.
		Resume_Formate.custom_value.clear();
	}

	Intent extras() {
		return new Intent().putExtra("Resume_name", "Asha").putExtra("Resume_id", id);
	}

	@Test
	public void presetFormatsOpenFormater() {
		Resume_Formate screen = open(Resume_Formate.class, extras());
		assertEquals("Asha's Resume", text(screen, R.id.txt_header));
		int[] buttons = { R.id.btn_resume_formate1, R.id.btn_resume_formate2, R.id.btn_resume_formate3 };
		for (int i = 0; i < 3; i++) {
			// Adds an entry each round so the size check after the click proves that pressing a
			// preset button emptied the list.
			Resume_Formate.custom_value.add("Education");
			click(screen, buttons[i]);
			Intent intent = next(screen);
			assertEquals(Formater.class.getName(), intent.getComponent().getClassName());
			assertEquals(i + 1, intent.getIntExtra("formate", 0));
			assertEquals(id, intent.getIntExtra("Resume_id", 0));
			// a preset format takes the default order
			assertEquals(0, Resume_Formate.custom_value.size());
		}
		click(screen, R.id.btn_custom_formate);
		assertEquals(Resume_formate_Custom.class.getName(), next(screen).getComponent().getClassName());
	}

	/** Presses the grabber of a row and lets go at (x, y) of the list. */
	static void drag(ListView list, int row, int x, int y) {
		// ImageView01 is the row's grabber; a drag only starts from it, as
		// pressOutsideGrabberDoesNotDrag shows.
		View grabber = list.getChildAt(row).findViewById(R.id.ImageView01);
		Rect r = new Rect();
		grabber.getDrawingRect(r);
		list.offsetDescendantRectToMyCoords(grabber, r);
		list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY()));
		// A move to halfway between the start and the target before release, so the list sees a
		// drag in progress rather than a tap.
		list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, (r.centerY() + y) / 2));
		list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
	}

	/**
	 * Vertical centre of a laid-out child row, in the list's own coordinates, used as a drop
	 * target.
	 */
	static int middleOf(ListView list, int row) {
		View v = list.getChildAt(row);
		return (v.getTop() + v.getBottom()) / 2;
	}

	@Test
	public void customOrderByDragging() {
		Resume_formate_Custom screen = Robolectric.buildActivity(Resume_formate_Custom.class, extras())
				.setup().visible().get();
		ListView list = screen.getListView();
		assertTrue(list instanceof DragNDropListView);
		// Six sections, listed by default as Personal Information, Project, Education, Experience,
		// References, Other Information.
		assertEquals(6, list.getAdapter().getCount());
		// Outside edit mode the rows have no grabber at all.
		assertNull(list.getChildAt(0).findViewById(R.id.ImageView01));

		click(screen, R.id.btn_edit);
		assertEquals("drag the rows upside down to arrange the information", alertMessage());
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.getListAdapter() instanceof DragNDropAdapter);
		// Lays the list out again so the rows of the newly set drag adapter exist as children
		// before getChildAt is used.
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ImageView01).getVisibility());
		// the adapter's plain form has an icon to show as well
		View plain = new DragNDropAdapter(screen, Resume_Formate.custom_value, true).getView(0, null, list);
		assertEquals(View.VISIBLE, plain.findViewById(android.R.id.icon).getVisibility());

		// Row 0 (Personal Information) dropped on the middle of row 2 moves to index 2, and
		// Project and Education each shift up one place.
		drag(list, 0, 10, middleOf(list, 2));
		assertEquals(Arrays.asList("Project", "Education", "Personal Information", "Experience",
				"References", "Other Information"), Resume_Formate.custom_value);
		// The dragged row is shown again after the drop.
		assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());

		// let go off the list: the row is removed
		drag(list, 1, 10, -40);
		assertEquals(5, Resume_Formate.custom_value.size());
		assertTrue(!Resume_Formate.custom_value.contains("Education"));

		// A second press leaves edit mode and swaps the plain adapter back in.
		click(screen, R.id.btn_edit);
		assertTrue(!(screen.getListAdapter() instanceof DragNDropAdapter));
		click(screen, R.id.btn_formate_2);
		Intent intent = next(screen);
		assertEquals(Formater.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("formate", 0));
		// Unlike the preset buttons, a custom format keeps the order the user arranged.
		assertEquals("Project", Resume_Formate.custom_value.get(0));
	}

	@Test
	public void pressOutsideGrabberDoesNotDrag() {
		Resume_formate_Custom screen = Robolectric.buildActivity(Resume_formate_Custom.class, extras())
				.setup().visible().get();
		click(screen, R.id.btn_edit);
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		ListView list = screen.getListView();
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		int y = middleOf(list, 0);
		// The press at x 5 is outside the grabber, so releasing over row 3 must leave the order
		// unchanged.
		list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, y));
		list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5, middleOf(list, 3)));
		assertEquals("Personal Information", Resume_Formate.custom_value.get(0));
	}
}
