/* Stand-in for the analytics SDK, which no registry serves: it writes to the log and sends nothing. */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	static final String TAG = "Tracker";

	/**
	 * Only logs here; the SDK dispatches the event to Analytics.
	 */
	public void sendEvent(String category, String action, String label, Long value) {
		Log.i(TAG, "event " + category + " " + action + " " + label + " " + value);
	}
}
