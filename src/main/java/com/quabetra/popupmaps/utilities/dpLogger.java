/*
 * Wraps android.util.Log with the fixed tag ConstantsVO.loggingTag. Each method writes only while
 * ConstantsVO.isLoggable is true. println goes to System.out and puts the tag in front of the
 * message.
 */
package com.quabetra.popupmaps.utilities;

import android.util.Log;

import com.quabetra.popupmaps.valueobjects.ConstantsVO;

public class dpLogger
{
	
	public static void w(String message)
	{
		if(ConstantsVO.isLoggable) {
			Log.w(ConstantsVO.loggingTag, message);
		}
	}
	
	public static void d(String message)
	{
		if(ConstantsVO.isLoggable) {
			Log.d(ConstantsVO.loggingTag, message);
		}
	}
	
	public static void e(String message)
	{
		if(ConstantsVO.isLoggable) {
			Log.e(ConstantsVO.loggingTag, message);
		}
	}
	

	public static void i(String message)
	{
		if(ConstantsVO.isLoggable) {
			Log.i(ConstantsVO.loggingTag, message);
		}
	}
	
	
	public static void v(String message)
	{
		if(ConstantsVO.isLoggable) {
			Log.v(ConstantsVO.loggingTag, message);
		}
	}
	
	public static void println(String message)
	{
		if(ConstantsVO.isLoggable) {
			System.out.println(ConstantsVO.loggingTag+" "+message);
		}
	}

	
}
