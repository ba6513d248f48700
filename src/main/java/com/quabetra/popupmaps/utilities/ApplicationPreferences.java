/*
 * Application subclass that keeps the application context in a static field, which the static
 * helpers use to reach the "mvv_preferences" store. onCreate must run before getPreferences or
 * getEditablePreferences, because both dereference appContext. At startup it logs the install and
 * current times, runs the ad check (this can store a first click time), and then shows a Wi-Fi
 * reminder if the user enabled that option.
 */
package com.quabetra.popupmaps.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 
 * This is extention to Application to provide the current context whenever it is required.
 * 
 */
public class ApplicationPreferences extends Application
{
	public static Context appContext;
	/**
	 * Nothing in this class writes this field.
	 */
	public static Activity activity;
	
	public static Context getAppContext() {
		return appContext;
	}
	

	public static SharedPreferences.Editor getEditablePreferences()
	{
		// MODE_MULTI_PROCESS asks that the file be reread across processes, so changes from other
		// processes are seen.
		SharedPreferences prefs = appContext.getSharedPreferences("mvv_preferences",Context.MODE_MULTI_PROCESS);
		return prefs.edit();
	}
	
	public static SharedPreferences getPreferences()
	{
		return appContext.getSharedPreferences("mvv_preferences",Context.MODE_MULTI_PROCESS);
	}

	public static void setAppContext(Context appContext) {
		ApplicationPreferences.appContext = appContext;
	}

	public void onCreate(){
		super.onCreate();
		// This must come before the calls below, since isShowDisplayAds reads and writes
		// preferences through appContext.
		ApplicationPreferences.appContext = getApplicationContext();
        
		dpLogger.println("Install Date="+AndroidUtilities.getApplicationInstallDate(appContext));
		dpLogger.println("Current Date="+AndroidUtilities.getCurrentTimeSince1970());
		
		dpLogger.println("IS AD DISPLAYs on="+AndroidUtilities.isShowDisplayAds(appContext));
		
		performWIFICheck();
	}

	
	public static void performWIFICheck()
	{
		// This option is read from the default preferences file, not from "mvv_preferences".
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getAppContext());
		boolean isWifiOption = sp.getBoolean("wifi_reiminder_checkbox", false);
		
		
		if(isWifiOption && !AndroidUtilities.isWiFIConnected(getAppContext()))
			AndroidUtilities.showUIToast(getAppContext(), "Reminder: Your WiFi is not connected.");
		
	}

}
