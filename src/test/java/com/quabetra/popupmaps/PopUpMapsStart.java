/*
 * Runs the app under Robolectric and prints what a user would see: for each window the launch
 * opened, its title, the URL its web view last loaded and the entries of the menu its logo opens,
 * then the title and text of the service's latest foreground notification.
 */
package com.quabetra.popupmaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabetra.popupmapswindow.ui.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/*
 * Starts the app in its host, Robolectric: mvn test -Dtest=PopUpMapsStart [-Dlink=http://maps.google.com/?q=Lisbon]
 * and prints what the user would see. Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class PopUpMapsStart {

	@Test
	public void start() throws Exception {
		String link = System.getProperty("link");
		Host host = new Host();
		host.launch(link == null ? Host.launcher() : new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		for (Window window : host.windows()) {
			System.out.println("Window " + window.id + ": title \"" + window.getWindowTitle() + "\", loading "
					+ shadowOf(Host.webView(window)).getLastLoadedUrl());
			window.findViewById(R.id.window_logo).performClick();
			// The logo click shows a popup window, read back as the app's latest one; each child
			// row of its LinearLayout holds a description TextView.
			LinearLayout menu = (LinearLayout) shadowOf(host.app).getLatestPopupWindow().getContentView();
			for (int i = 0; i < menu.getChildCount(); i++) {
				System.out.println("  menu: " + ((TextView) menu.getChildAt(i).findViewById(R.id.description)).getText());
			}
		}
		Notification notification = shadowOf(host.service).getLastForegroundNotification();
		System.out.println("Notification: " + notification.extras.getString(Notification.EXTRA_TITLE) + " / "
				+ notification.extras.getString(Notification.EXTRA_TEXT));
	}
}
