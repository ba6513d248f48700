/*
 * Launches the app through Host with either the launcher intent or a maps VIEW intent and checks
 * which URL the first window's web view loaded, and that start-up with the WiFi reminder enabled
 * shows a toast.
 */
package com.quabetra.popupmaps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopUpMapsTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts with its own Host.
	 */
	final Host host = new Host();

	@Test
	public void launcherOpensWindowWithDefaultMap() throws Exception {
		host.launch(Host.launcher());
		assertEquals(1, host.windows().size());
		assertEquals("http://maps.google.com", shadowOf(Host.webView(host.windows().get(0))).getLastLoadedUrl());
	}

	@Test
	public void mapsLinkOpensWindowWithLink() throws Exception {
		host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/?q=Lisbon")));
		assertEquals("https://maps.google.com/?q=Lisbon", shadowOf(Host.webView(host.windows().get(0))).getLastLoadedUrl());
	}

	@Test
	public void startUpRemindsOfWiFi() {
		// commit writes synchronously, so the preference is set before onCreate runs the start-up
		// again.
		PreferenceManager.getDefaultSharedPreferences(host.app).edit().putBoolean("wifi_reiminder_checkbox", true).commit();
		host.app.onCreate();
		assertEquals("Reminder: Your WiFi is not connected.", ShadowToast.getTextOfLatestToast());
	}
}
