package com.mitania.resume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher. It opens the one Resume_Database that every screen reads as Splash.db, shows the
 * splash layout for a moment, then hands over to the resume list.
 */
public class Splash extends Activity {

	static Resume_Database db;
	static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		db = new Resume_Database(getApplicationContext());

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Finished first, so Back from the list leaves the app instead of showing this
				// screen again.
				finish();
				startActivity(new Intent(Splash.this, Main.class));
			}
		}, SPLASH_TIME);
	}
}
