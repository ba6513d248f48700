/* Stand-in for the analytics SDK, which no registry serves: it writes to the log and sends nothing. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();
	private static final Tracker tracker = new Tracker();

	public static EasyTracker getInstance() {
		return instance;
	}

	public static Tracker getTracker() {
		return tracker;
	}

	/**
	 * Does nothing in this stub.
	 */
	public void setContext(Context context) {
	}

	public void activityStart(Activity activity) {
		Log.i(Tracker.TAG, "activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i(Tracker.TAG, "activityStop " + activity.getClass().getSimpleName());
	}
}
