/*
 * Shared Robolectric base for the app's screen tests. Before each test it launches Splash and runs
 * the main looper past the splash delay, so the handover fires and Splash.db exists, then checks
 * that Main was the screen started. The static helpers then seed rows through Splash.db and build
 * screens with the extras those screens read. They also press views and flush the looper so posted
 * work runs, and read back texts, dialogs and started intents. Any helper that touches Splash.db
 * depends on startApp having run first.
 */
package com.mitania.resume;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as its launcher does (Splash opens Splash.db) and drives its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startApp() {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Three seconds is longer than SPLASH_TIME (2000 ms), so the posted Runnable has run;
		// without this no activity is started, next is null and getComponent throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (!next.getComponent().getClassName().equals(Main.class.getName()))
			throw new AssertionError("Splash did not hand over to Main");
	}

	/**
	 * Returns the new id by moving to the last row of the name cursor, which assumes that query
	 * lists rows in insertion order so the newest one is last.
	 */
	static int addResume(String name) {
		Splash.db.Insert_Resume_name(name);
		Cursor c = Splash.db.retrive_resume_name();
		c.moveToLast();
		int id = c.getInt(c.getColumnIndex("resume_id"));
		c.close();
		return id;
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Puts the id under "Resume_id", the extra key the section screens and the dashboard read.
	 */
	static <T extends Activity> T open(Class<T> screen, int resume_id) {
		return open(screen, new Intent().putExtra("Resume_id", resume_id));
	}

	/** Opens the screen that a finished screen started, with the intent it was given. */
	static Activity follow(Activity a) throws ClassNotFoundException {
		// Takes the next started intent off the shadow's queue, so a later next(a) on the same
		// activity gets the one after it, or null.
		Intent intent = next(a);
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Flushes the main looper so handlers, dialogs and intents posted by the click exist
		// before the test looks for them.
		idle();
	}

	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static MotionEvent event(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta keys; each test event is a fresh,
		// independent touch.
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String alertMessage() {
		AlertDialog dialog = alert();
		// Null when no alert dialog has been shown yet in this test.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The first view of that type below root, for views that the code makes without an id.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		// Depth-first search in child order: root itself wins if it matches, then each child's
		// whole subtree before the next child; null when nothing matches.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				T found = find(g.getChildAt(i), type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static int count(Cursor c) {
		int n = c.getCount();
		// Closes the cursor, so callers can pass a fresh query inline and only get its row count.
		c.close();
		return n;
	}
}
