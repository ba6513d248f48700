/*
 * Builds the Intents the app uses to go to the phone's home screen or to open its About, Help and
 * Welcome activities. Callers start these Intents themselves. Home and About use
 * FLAG_ACTIVITY_NEW_TASK, so they can be started from a non-activity context. Help and Welcome use
 * FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing instance in the task.
 */
package com.quabetra.popupmaps.utilities;

import android.content.Context;
import android.content.Intent;

import com.quabetra.popupmaps.AboutActivity;
import com.quabetra.popupmaps.HelpActivity;
import com.quabetra.popupmaps.WelcomeActivity;

public class IntentsCatalog
{

	public static Intent showAndroidPhoneHome(Context context)
	{
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return i;
	}

	public static Intent showAboutActivity(Context context)
	{
		Intent intent = new Intent(context,AboutActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public static Intent showHelpActivity(Context context)
	{
		Intent intent = new Intent(context, HelpActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	public static Intent showWelcomeActivity(Context context)
	{
		Intent intent = new Intent(context, WelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
}
