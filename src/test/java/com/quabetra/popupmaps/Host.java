/*
 * Starts the launcher activity that the manifest resolves, then feeds every intent started for the
 * service to onStartCommand on one MultiWindowService created on the first intent. windows() lists
 * the Window views the shadowed WindowManager holds, in the order they were added. Since
 * bringToFront adds a view again, the last in the list is on top. launch or deliver must run
 * before windows(), which reads the service's window manager.
 */
package com.quabetra.popupmaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.quabetra.popupmapswindow.ui.Window;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/* Does the host's part, as Android would: starts the activity that the manifest resolves for an intent, then delivers the intents sent to the service */
class Host {
	final Application app = RuntimeEnvironment.getApplication();
	MultiWindowService service;

	static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.quabetra.popupmaps");
	}

	Activity launch(Intent intent) throws ClassNotFoundException {
		ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		// setup takes the activity through create, start and resume before any service intent is
		// delivered.
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
		deliver();
		return activity;
	}

	/* Delivers each intent sent to the service, creating the service on the first */
	void deliver() {
		// Loops until the queue is empty, so intents started during onStartCommand are delivered
		// too.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			if (service == null) {
				// Created once. Later intents reach the same instance, as they do for a running
				// service.
				service = Robolectric.buildService(MultiWindowService.class).create().get();
			}
			service.onStartCommand(intent, 0, 0);
		}
	}

	/* The windows on screen, bottom first */
	List<Window> windows() {
		List<Window> windows = new ArrayList<Window>();
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews()) {
			// Hidden windows are no longer attached, so they are missing here even though the
			// service still holds them.
			if (view instanceof Window) {
				windows.add((Window) view);
			}
		}
		return windows;
	}

	static WebView webView(Window window) {
		// The WebView is the first child the service attaches to the body.
		return (WebView) ((FrameLayout) window.findViewById(R.id.body)).getChildAt(0);
	}
}
