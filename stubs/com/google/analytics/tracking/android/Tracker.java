/*
 * Stand-in for the Google Analytics v2 SDK (Tracker), which no registry here serves.
 * trackEvent only logs the event; nothing is sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	public void trackEvent(String category, String action, String label, Long value) {
		Log.d("Tracker", category + " " + action);
	}
}
