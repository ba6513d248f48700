/*
 * Shared constants for the app: package name, logging tag, API key fields, preference key, ad
 * timing thresholds, app title and logging switch. AndroidUtilities and dpLogger read these values
 * directly.
 */
package com.quabetra.popupmaps.valueobjects;

import java.io.Serializable;

public class ConstantsVO implements Serializable
{
	private static final long serialVersionUID = 123234242333L;


	/**
	 * getApplicationInstallDate looks up this package, so it must match the installed package, or
	 * the install time comes back as -1.
	 */
	public final static String APPLICATION_PACKAGE_NAME =  "com.digitalportal.popupmaps";
	public static final String loggingTag = "FloatingWebBrowser";

	public final static String wifistatement =  "enikdavumishtumanuasdfe";
	public final static String ADMOB_ID =  "YOUR_ADMOB_ID";
	public final static String GDATA_DEV_K10 =  "YOUR_GDATA_DEV_KEY_10";
	public final static String GDATA_DEV_K11 =  "YOUR_GDATA_DEV_KEY_11";
	public final static String GDATA_DEV_K12 =  "YOUR_GDATA_DEV_KEY_12";
	public final static String GDATA_DEV_K13 =  "YOUR_GDATA_DEV_KEY_13";
	public final static String GDATA_DEV_K14 =  "YOUR_GDATA_DEV_KEY_14";
	public final static String GDATA_DEV_K15 =  "YOUR_GDATA_DEV_KEY_15";
	public final static String GDATA_DEV_KE1 =  "YOUR_GDATA_DEV_KEY_E1";
	public final static String GDATA_DEV_KE2 =  "YOUR_GDATA_DEV_KEY_E2";
	public final static String GDATA_DEV_KE3 =  "YOUR_GDATA_DEV_KEY_E3";
	public final static String GDATA_DEV_KE5 =  "YOUR_GDATA_DEV_KEY_E5";
	public final static String GDATA_DEV_KE6 =  "YOUR_GDATA_DEV_KEY_E6";
	public final static String GDATA_DEV_KE7 =  "YOUR_GDATA_DEV_KEY_E7";
	public final static String GDATA_DEV_KE8 =  "YOUR_GDATA_DEV_KEY_E8";


	public final static String DB_ =  "enikdavumishtumanu";
	/**
	 * Serves both as the key the click time is stored under and as the key passed to
	 * EncryptionUtilities to encode and decode it.
	 */
	public final static String AD_DATE_PREFERENCE_KEY =  "enikdavumishtumanuasdfe"; // Date for Show Display Ads

	/**
	 * Both periods are in seconds, because they are compared with differences of
	 * getCurrentTimeSince1970 values. 260000 is about three days and 1000000 is about eleven and a
	 * half days.
	 */
	public static long  AD_INSTALL_DATE_GRACE_PERIOD = 260000;
	public static long  AD_CLICK_DATE_GRACE_PERIOD = 1000000;

	public static final String APP_TITLE =  "PopUp Maps";
	public final static boolean DEVELOPMENT  =  false;
	/**
	 * Not final, so logging can be switched on at runtime. While DEVELOPMENT is false, every
	 * dpLogger call writes nothing until then.
	 */
	public static boolean isLoggable = DEVELOPMENT;

}
