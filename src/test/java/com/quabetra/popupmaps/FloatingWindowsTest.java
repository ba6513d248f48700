/*
 * Drives MultiWindowService the way a user would: through its windows, menu, notifications,
 * touches and web view callbacks. Each test starts from one launched window and reads the results
 * from the window params, the shadowed managers and the views. The screen qualifiers fix the pixel
 * sizes the assertions use.
 */
package com.quabetra.popupmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabetra.popupmapswindow.FloatingWindowService;
import com.quabetra.popupmapswindow.ui.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * 360x640dp at xxhdpi, three pixels per dp, gives the 1080x1920 pixels in the assertions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FloatingWindowsTest {
	final Host host = new Host();
	Window window;

	@Before
	public void launch() throws Exception {
		// Host delivers the start intents, so the first window exists before each test.
		host.launch(Host.launcher());
		window = host.windows().get(0);
	}

	Window showAnother(int id) {
		// The static show only queues a start intent. deliver hands it to onStartCommand.
		FloatingWindowService.show(host.service, MultiWindowService.class, id);
		host.deliver();
		return host.service.getWindow(id);
	}

	/* Opens the window's drop-down and taps the row with that text; returns all the rows' texts */
	String clickMenu(Window window, String item) {
		window.findViewById(R.id.window_logo).performClick();
		// The popup that the logo click just opened.
		LinearLayout menu = (LinearLayout) shadowOf(host.app).getLatestPopupWindow().getContentView();
		String items = "";
		for (int i = 0; i < menu.getChildCount(); i++) {
			String description = ((TextView) menu.getChildAt(i).findViewById(R.id.description)).getText().toString();
			items += description + ";";
			if (description.equals(item)) {
				// Clicking runs the row's action. The loop keeps reading rows so that it returns
				// the whole menu.
				menu.getChildAt(i).performClick();
			}
		}
		// Actions such as New Map only send start intents, which are delivered here.
		host.deliver();
		return items;
	}

	static void touch(View view, int action, float x, float y) {
		// For an event made this way, screen and view coordinates are the same, so Drag reads x
		// and y as screen positions.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void anotherIdOpensAnotherWindowBesideTheFirst() {
		Window second = showAnother(5000);
		assertEquals(2, host.windows().size());
		assertEquals("http://maps.google.com", shadowOf(Host.webView(second)).getLastLoadedUrl());
		// The automatic offset places the second window apart from the first.
		assertTrue(second.params.x != window.params.x || second.params.y != window.params.y);
	}

	@Test
	public void menuOpensNewMapFullScreenAndAbout() {
		// Checks the menu order as well. New Map opens a second window.
		assertEquals("New Map;Hide;Full Screen;About;", clickMenu(window, "New Map"));
		assertEquals(2, host.windows().size());

		int x = window.params.x, y = window.params.y;
		clickMenu(window, "Full Screen");
		assertEquals(0, window.params.x);
		// The full screen size from the qualifiers. The second click restores the 400 pixel width
		// and the position.
		assertEquals(1080, window.params.width);
		assertEquals(1920, window.params.height);
		clickMenu(window, "Full Screen");
		assertEquals(x, window.params.x);
		assertEquals(y, window.params.y);
		assertEquals(400, window.params.width);

		clickMenu(window, "About");
		// About starts AboutActivity.
		assertEquals(AboutActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hiddenWindowComesBackFromItsNotification() throws Exception {
		clickMenu(window, "Hide");
		// Runs the removal that hide posted for the animation's duration, which empties the
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(host.windows().isEmpty());
		// The restore notification is posted under the window's id.
		Notification notification = shadowOf((NotificationManager) host.service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(window.id);
		assertEquals("PopUp Maps", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Click to restore", notification.extras.getString(Notification.EXTRA_TEXT));

		// The PendingIntent starts the service, and deliver lets show restore the same Window
		// object and cancel its notification.
		notification.contentIntent.send();
		host.deliver();
		assertSame(window, host.windows().get(0));
		assertEquals("http://maps.google.com", shadowOf(Host.webView(window)).getLastLoadedUrl());
		assertNull(shadowOf((NotificationManager) host.service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(window.id));
	}

	@Test
	public void persistentNotificationOpensNewWindow() throws Exception {
		// Posted by startForeground in show. Its intent opens a new window rather than restoring
		// one.
		Notification notification = shadowOf(host.service).getLastForegroundNotification();
		assertEquals("PopUp Maps", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Click to add a new PopUp Map", notification.extras.getString(Notification.EXTRA_TEXT));
		notification.contentIntent.send();
		host.deliver();
		assertEquals(2, host.windows().size());
	}

	@Test
	public void closeButtonClosesWindowAndLastStopsService() {
		Window second = showAnother(5000);
		second.findViewById(R.id.close).performClick();
		assertEquals(1, host.windows().size());
		// Closing one of two windows keeps the service running. Closing the last one stops it and
		// drops the foreground state.
		assertFalse(shadowOf(host.service).isStoppedBySelf());
		window.findViewById(R.id.close).performClick();
		assertTrue(host.windows().isEmpty());
		assertTrue(shadowOf(host.service).isStoppedBySelf());
		assertTrue(shadowOf(host.service).isForegroundStopped());
	}

	@Test
	public void dragMovesWithinScreenAndCornerAndPinchResize() {
		View titlebar = window.findViewById(R.id.titlebar);
		int x = window.params.x, y = window.params.y;
		touch(titlebar, MotionEvent.ACTION_DOWN, 100, 100);
		// Moving from 100,100 to 130,150 shifts the window by 30 and 50.
		touch(titlebar, MotionEvent.ACTION_MOVE, 130, 150);
		assertEquals(x + 30, window.params.x);
		assertEquals(y + 50, window.params.y);
		touch(titlebar, MotionEvent.ACTION_MOVE, 5000, 5000);
		// A 400x300 window dragged far off screen is clamped to 680 and 1620.
		assertEquals(1080 - 400, window.params.x);
		assertEquals(1920 - 300, window.params.y);

		View corner = window.findViewById(R.id.corner);
		touch(corner, MotionEvent.ACTION_DOWN, 0, 0);
		// The corner drag would make the size negative, so the 100 pixel minimum wins.
		touch(corner, MotionEvent.ACTION_MOVE, -1000, -1000);
		assertEquals(100, window.params.width);
		assertEquals(100, window.params.height);

		// The pointer index is shifted into the action, and this first two-finger event only
		// records a span of 50. The move to 100 doubles 100 to 200.
		pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50);
		pinch(MotionEvent.ACTION_MOVE, 100);
		assertEquals(200, window.params.width);
		assertEquals(200, window.params.height);
	}

	/* Two fingers on the window, span apart */
	void pinch(int action, float span) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		properties[1].id = 1;
		// Both fingers sit at y 10 and are span apart on x, so the computed distance is exactly
		// span.
		coords[0].x = coords[0].y = coords[1].y = 10;
		coords[1].x = 10 + span;
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void tapFocusesAndBringsToFrontUntilTouchOutside() {
		Window second = showAnother(5000);
		// The window shown later is on top. A tap on the first one focuses it on down and raises
		// it on up.
		assertSame(second, host.windows().get(1));
		touch(window, MotionEvent.ACTION_DOWN, 10, 10);
		touch(window, MotionEvent.ACTION_UP, 10, 10);
		assertSame(window, host.windows().get(1));
		assertEquals(0, window.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		assertEquals(R.drawable.border_focused, shadowOf(window.getBackground()).getCreatedFromResId());

		// The outside touch sets FLAG_NOT_FOCUSABLE again and brings back the plain border.
		touch(window, MotionEvent.ACTION_OUTSIDE, 0, 0);
		assertNotEquals(0, window.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		assertEquals(R.drawable.border, shadowOf(window.getBackground()).getCreatedFromResId());
	}

	@Test
	public void pageReportsTitleAndIconAndGetsGeolocationOnlyIfAllowed() {
		WebView webView = Host.webView(window);
		WebChromeClient client = shadowOf(webView).getWebChromeClient();
		Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		client.onReceivedTitle(webView, "Lisbon - Google Maps");
		client.onReceivedIcon(webView, icon);
		assertEquals("Lisbon - Google Maps", ((TextView) window.findViewById(R.id.title)).getText().toString());
		// The page title reaches both the title bar and the service's getTitle.
		assertEquals("Lisbon - Google Maps", host.service.getTitle(window.id));
		assertSame(icon, ((BitmapDrawable) ((ImageView) window.findViewById(R.id.window_icon)).getDrawable()).getBitmap());

		// The callback reports allow && !retain, so "true" means granted without being remembered.
		assertEquals("http://maps.google.com:false;", answerLocationPrompt(client, DialogInterface.BUTTON_NEGATIVE));
		assertEquals("http://maps.google.com:true;", answerLocationPrompt(client, DialogInterface.BUTTON_POSITIVE));
	}

	/* The page asks for the location and the user answers with that button; returns what was granted, which is nothing before the answer */
	String answerLocationPrompt(WebChromeClient client, int button) {
		// An array, so the anonymous callback can append to it. It stays empty until the dialog is
		// answered.
		final String[] granted = {""};
		client.onGeolocationPermissionsShowPrompt("http://maps.google.com", new GeolocationPermissions.Callback() {
			@Override
			public void invoke(String origin, boolean allow, boolean retain) {
				granted[0] += origin + ":" + (allow && !retain) + ";";
			}
		});
		assertEquals("", granted[0]);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("http://maps.google.com wants to use your location", shadowOf(prompt).getMessage().toString());
		prompt.getButton(button).performClick();
		// Runs the work the button click posted, which invokes the callback.
		shadowOf(Looper.getMainLooper()).idle();
		return granted[0];
	}

	@Test
	public void linkInPageShowsInToolbarResetsIconAndLoads() {
		WebView webView = Host.webView(window);
		ImageView icon = (ImageView) window.findViewById(R.id.window_icon);
		shadowOf(webView).getWebChromeClient().onReceivedIcon(webView, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
		// Returning true means the window loads the link itself: it puts the URL in the toolbar,
		// puts the default icon back and loads the page in the same web view.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://maps.google.com/?q=Porto"));
		assertEquals("http://maps.google.com/?q=Porto", ((TextView) window.findViewById(R.id.toolbar_url_textview)).getText().toString());
		assertEquals(R.drawable.logo_16, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("http://maps.google.com/?q=Porto", shadowOf(webView).getLastLoadedUrl());
	}
}
