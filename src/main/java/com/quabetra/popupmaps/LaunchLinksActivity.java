/*
 * Opens a link sent to the app in a new floating map window. The full URI string from the
 * launching intent is stored under "<id>_url" in SessionVO.userVO.windowParams and recorded in an
 * analytics event. The activity saves itself in ApplicationPreferences.activity, then shows
 * MultiWindowService with the new id before finishing.
 */
package com.quabetra.popupmaps;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.quabetra.popupmaps.utilities.ApplicationPreferences;
import com.quabetra.popupmaps.utilities.dpLogger;
import com.quabetra.popupmaps.valueobjects.SessionVO;
import com.quabetra.popupmapswindow.FloatingWindowService;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;

public class LaunchLinksActivity extends Activity {
	
	/*Extracts the URL from the Intent Data */
	protected static String  getUrlDataFromIntent(Intent intent) {
		// Returns an empty string for a null intent, otherwise the encoded path of the intent's
		// data URI, without scheme, host or query.
		String url = "";
		if (intent != null) {
			url = intent.getData().
                    getEncodedPath();
		}
		return url;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println("Screen size changed");
		super.onConfigurationChanged(newConfig);
		// Locks the activity to portrait after any configuration change.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri data = intent.getData();
        if(data != null)
        System.out.println("The url is"+data.getPath() );
        
        // Unlike the path logged above, this is the whole URI. If the intent carries no data it is
        // null, and createAndAttachView loads its default map page whenever it reads back null.
        String url = getIntent().getDataString();
        System.out.println("THIS HAS BEEN CALLLED withurl : "+url);
        EasyTracker.getInstance().setContext(getApplicationContext());
        EasyTracker.getTracker().sendEvent("fwb_ui_action", "PopUpMaps_LaunchLinksActivity_openURL", "url="+url, 1L);
        
        //Setting a new unique id for each window created
        Calendar c = Calendar.getInstance();
        // Same id scheme as the main launcher: the low 32 bits of the millisecond clock.
        int windowId = (int) c.getTimeInMillis();
		//Save instance of the activity
		ApplicationPreferences.activity=this;
		SessionVO.userVO.windowParams.put(windowId+"_url", url);
		FloatingWindowService.show(this, MultiWindowService.class, windowId);
	    finish();
	    
	}
	@Override
	public void onStart() {
	  super.onStart();
	  dpLogger.d("LaunchLinksActivity: OnStart Called");
	  EasyTracker.getInstance().activityStart(this);
	}
	@Override
	public void onStop() {
	  super.onStop(); 
	  dpLogger.d("LaunchLinksActivity: OnStop Called");
	  EasyTracker.getInstance().activityStop(this);
	}
}
