/*
 * Shows the static help layout. onStart and onStop log and call EasyTracker activityStart and
 * activityStop, so analytics sees each visible period of this screen as a matched start and stop.
 */
package com.quabetra.popupmaps;

import android.app.Activity;
import android.os.Bundle;

import com.quabetra.popupmaps.utilities.dpLogger;
import com.google.analytics.tracking.android.EasyTracker;

public class HelpActivity extends Activity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpactivity);
	}


	@Override
	public void onStart() {
		super.onStart();
		dpLogger.d("HelpActivity: OnStart");
		EasyTracker.getInstance().activityStart(this);

	}
	@Override
	public void onStop() {
	  super.onStop(); 
	  dpLogger.d("HelpActivity: OnStop");
	  EasyTracker.getInstance().activityStop(this);
	}
}
