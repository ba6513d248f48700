/*
 * Shows the about screen and fills its version text with "Version " plus the installed package's
 * versionName. onStart and onStop log and report the activity's start and stop to EasyTracker, so
 * each visible period is counted once.
 */
package com.quabetra.popupmaps;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.widget.TextView;

import com.quabetra.popupmaps.utilities.dpLogger;
import com.google.analytics.tracking.android.EasyTracker;

public class AboutActivity extends Activity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutactivity);
		try {
			// Reads this app's own package info. If the lookup fails, only an error is logged and
			// the text keeps whatever the layout sets.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.aboutactivity_version)).setText("Version " + version);
		} catch (NameNotFoundException e) {
			dpLogger.e("AboutActivity: version not found");
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		dpLogger.d("AboutActivity: OnStart");
		EasyTracker.getInstance().activityStart(this);

	}
	@Override
	public void onStop() {
	  super.onStop(); 
	  dpLogger.d("AboutActivity: OnStop");
	  EasyTracker.getInstance().activityStop(this);
	}
}
