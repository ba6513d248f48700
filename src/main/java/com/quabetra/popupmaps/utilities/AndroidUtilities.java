/*
 * Static helpers for an Android app: reading the app's install time and the current time in whole
 * seconds, checking connectivity, deciding whether display ads may show, and showing dialogs and
 * toasts. isShowDisplayAds combines the install time with a click time that is encoded and stored
 * in the app's shared preferences through putCurrentTime and EncryptionUtilities. The preference
 * calls need ApplicationPreferences.appContext to be set first.
 */
package com.quabetra.popupmaps.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.quabetra.popupmaps.valueobjects.ConstantsVO;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

public class AndroidUtilities 
{
	static HashMap<String,String> hsMap;


	/**
	 * Returns the last-modified time, in seconds since the epoch, of the APK found for
	 * APPLICATION_PACKAGE_NAME, or -1 if any step throws.
	 */
	public static long getApplicationInstallDate(Context context)
	{
		PackageManager pMgr = context.getPackageManager();
		long time = -1;
		try
		{
			ApplicationInfo ai = pMgr.getApplicationInfo(ConstantsVO.APPLICATION_PACKAGE_NAME, 0);
			time = new File(ai.sourceDir).lastModified()/1000;
		}
		catch(Exception e)
		{
			dpLogger.e("Error getting Application Install Date");
		}
		return time;
	}

	public static long getCurrentTimeSince1970()
	{
		return System.currentTimeMillis()/1000;
	}

	/**
	 * True only when the calendar month and year match the one fixed pair in the condition.
	 */
	public static boolean isExpired()
	{

		Calendar c = Calendar.getInstance();
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);
		boolean isExpired =  false;
		if(month ==  Calendar.AUGUST  && year==2013)
		{
			isExpired =  true;
		}
		return isExpired;
	}


	/**
	 * False when there is no active network or it is not yet connected.
	 */
	public static boolean isInternetNetworkAvailable(Context context)
	{
		boolean isAvailable = false;
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isConnected())
		{
			isAvailable = true;
		}
		return isAvailable;
	}	

	/**
	 * Ads show only on FROYO or later, once the install grace period has passed and the stored
	 * click time is at least the click grace period old. A failed install lookup returns -1, which
	 * makes the install difference large enough to pass.
	 */
	public static boolean isShowDisplayAds(Context context)
	{
		boolean isShowAd =  false;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.FROYO)
		{
			isShowAd =  true;

			//check install date
			long currentDate =  getCurrentTimeSince1970();
			long installDate = getApplicationInstallDate(context);

			// Example: an app installed one day ago gives a difference of 86400, which is below
			// 260000, so no ads.
			if((currentDate-installDate)<ConstantsVO.AD_INSTALL_DATE_GRACE_PERIOD)
			{
				dpLogger.d("AD INSTALL GRACE PERIOD=false");
				isShowAd = false;
			}
			try
			{
				//check user clicks
				String clickDateString = ApplicationPreferences.getPreferences().getString(ConstantsVO.AD_DATE_PREFERENCE_KEY, "120");
				long previousClickDate =  120;

				if(!clickDateString.equalsIgnoreCase("120"))
				{
					previousClickDate =  Long.parseLong(EncryptionUtilities.decrypt(ConstantsVO.AD_DATE_PREFERENCE_KEY, clickDateString));
				}
				else
				{
					// The first call stores the current time, so on later calls the click grace
					// period starts from this moment.
					putCurrentTime(0);
				}

				// This reads the clock again because the install lookup and the preference calls
				// come between the two reads.
				currentDate =  getCurrentTimeSince1970();
				// Example: on first use previousClickDate is 120, so the difference is huge and
				// the check passes. A launch one day later reads back the stored time, and 86400
				// is below 1000000, so ads stay hidden.
				if((currentDate-previousClickDate)<ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD)
				{
					dpLogger.d("AD CLICK GRACE PERIOD=false");
					isShowAd = false;
				}
			}
			catch(Exception e)
			{

			}
		}

		return isShowAd;
	}

	public static Boolean isWiFIConnected(Context context) 
	{
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return mWifi.isConnected();
	}

	/**
	 * Stores the current time plus the argument, encoded, under AD_DATE_PREFERENCE_KEY. Any exception
	 * leaves the previous value in place.
	 */
	public static void putCurrentTime(long secondsToAdd)
	{
		try
		{
			long currentTime = getCurrentTimeSince1970();
			ApplicationPreferences.getEditablePreferences().putString(ConstantsVO.AD_DATE_PREFERENCE_KEY, EncryptionUtilities.encrypt(ConstantsVO.AD_DATE_PREFERENCE_KEY, ""+(currentTime+secondsToAdd))).commit();
		}
		catch(Exception e)
		{

		}
	}

	/**
	 * The "ok" button has an empty listener, so tapping it only closes the dialog.
	 */
	public static void showDialog(Activity activity, String title, String message)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		// set message and title
		alertDialog.setMessage(message).setTitle(title);

		// Set Buttons
		alertDialog.setPositiveButton("ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});



		AlertDialog alert = alertDialog.create();
		alert.show();
	}

	public static void showUIToast(Context context, String message)
	{
		dpLogger.d("FloatingWebBrowser Toast :"+message);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
