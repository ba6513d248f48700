/*
 * Opens the About, Welcome and Help screens through the intents IntentsCatalog builds and checks
 * their visible texts, gathered by walking the screen's view tree.
 */
package com.quabetra.popupmaps;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabetra.popupmaps.utilities.IntentsCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/* The texts the screen that the intent names shows */
	static String open(Intent intent) throws ClassNotFoundException {
		// The search starts at android.R.id.content, the root holding the screen's own layout.
		return texts(new Host().launch(intent).findViewById(android.R.id.content));
	}

	/**
	 * Depth-first walk that returns each TextView's text followed by a newline, in child order. A
	 * TextView is not searched further. A view that is neither a TextView nor a ViewGroup adds
	 * nothing. For example, TextViews "PopUp Maps" and "Version 1.0" in one layout give "PopUp
	 * Maps\nVersion 1.0\n", which is the sequence the About test looks for.
	 */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		String texts = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}

	@Test
	public void aboutShowsNameAndVersion() throws Exception {
		String texts = open(IntentsCatalog.showAboutActivity(RuntimeEnvironment.getApplication()));
		assertTrue(texts, texts.contains("PopUp Maps\nVersion 1.0"));
	}

	@Test
	public void welcomeShowsTitleAndTrademark() throws Exception {
		String texts = open(IntentsCatalog.showWelcomeActivity(RuntimeEnvironment.getApplication()));
		assertTrue(texts, texts.contains("PopUp Maps\nGoogle Maps is a trademark"));
	}

	@Test
	public void helpShowsHelpAndCopyright() throws Exception {
		String texts = open(IntentsCatalog.showHelpActivity(RuntimeEnvironment.getApplication()));
		assertTrue(texts, texts.contains("floating window") && texts.contains("Copyright"));
	}
}
