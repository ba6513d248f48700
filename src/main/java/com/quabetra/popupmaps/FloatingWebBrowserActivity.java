/*
 * Entry activity that opens one floating map window and closes at once. It stores the maps URL in
 * SessionVO.userVO.windowParams under the new window's id and saves itself in
 * ApplicationPreferences.activity, which MultiWindowService later uses as the context for its ad
 * banner. It then asks FloatingWindowService to show a MultiWindowService window with that id and
 * finishes, and the service reads the URL back when it builds the window. onStart and onStop pair
 * EasyTracker activity tracking.
 */
package com.quabetra.popupmaps;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quabetra.popupmaps.utilities.ApplicationPreferences;
import com.quabetra.popupmaps.utilities.dpLogger;
import com.quabetra.popupmaps.valueobjects.SessionVO;
import com.quabetra.popupmapswindow.FloatingWindowService;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;

public class FloatingWebBrowserActivity extends Activity {
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println("Screen size changed");
		super.onConfigurationChanged(newConfig);
	}


	@Override
	/*
	 * Host activity, handle load the correct floating service.
	 * Start at the onCreate callback.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);	
		
		//Connecting to url
		String url = "http://maps.google.com";
		
		//Setting a new unique id for each window created
		Calendar c = Calendar.getInstance();
		// The cast keeps only the low 32 bits of the millisecond clock, so the id may be negative;
		// with id 12345 the URL goes under the key "12345_url".
		int windowId = (int) c.getTimeInMillis();
		//add entry to windowparams 
		SessionVO.userVO.windowParams.put(windowId+"_url", url);
		//Starting the floatingwindowservice
		EasyTracker.getInstance().setContext(getApplicationContext());
		EasyTracker.getTracker().sendEvent("popupmaps", "PopUPMaps_start", "", 1L);
		//Save instance of the activity
		ApplicationPreferences.activity=this;
		FloatingWindowService.show(this,MultiWindowService.class, windowId);
		finish();
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    dpLogger.d("PopUpMaps_FloatingWebBrowserActivity: OnStart Called");
	    EasyTracker.getInstance().activityStart(this);
	}
	@Override
	public void onStop() {
	    super.onStop();
	    dpLogger.d("PopUpMaps_FloatingWebBrowserActivity: OnStop Called");
	    EasyTracker.getInstance().activityStop(this);
	}
}
