/*
 * Keeps floating Window views over other apps, each found by an int id in a list whose order is
 * the stacking order, with the last on top. Start intents built by getShowIntent reach
 * onStartCommand, which calls show(id) to create, restore or raise that window. hide animates the
 * window out, removes its view once the animation has run, and posts a notification whose intent
 * shows it again. close drops the view, the list entry and the notification, and stops the service
 * when no window is left. The managers are set in onCreate, so they must be in place before any
 * window is shown.
 */
package com.quabetra.popupmapswindow;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.quabetra.popupmapswindow.constants.WindowFlags;
import com.quabetra.popupmapswindow.ui.Window;

import java.util.ArrayList;
import java.util.List;

/*
 * A service that keeps floating windows over other apps, each with its own id.
 * Subclasses create the content of each window and say how it looks and behaves.
 */
public abstract class FloatingWindowService extends Service {

	/**
	 * Key of the extra that onStartCommand reads the window id from.
	 */
	static final String EXTRA_ID = "id";
	/**
	 * Hidden-window notifications are posted under the window's own id, so this id stays apart
	 * from them while windows use non-negative ids such as those getUniqueId hands out.
	 */
	static final int PERSISTENT_NOTIFICATION_ID = -1;

	/**
	 * Public because Window.update pushes its layout through it.
	 */
	public WindowManager windowManager;
	NotificationManager notificationManager;
	/**
	 * Runs the delayed view removal that hide schedules.
	 */
	final Handler handler = new Handler();
	/* The open and hidden windows, the last one on top */
	final List<Window> windows = new ArrayList<Window>();

	/* Starts the service cls with an intent that shows the window id */
	public static void show(Context context, Class<? extends FloatingWindowService> cls, int id) {
		context.startService(getShowIntent(context, cls, id));
	}

	/* Intent that shows the window id; the data Uri keeps the intents of different ids apart */
	public static Intent getShowIntent(Context context, Class<? extends FloatingWindowService> cls, int id) {
		return new Intent(context, cls).setData(Uri.parse("window://" + id)).putExtra(EXTRA_ID, id);
	}

	/**
	 * Called from the Window constructor to fill the body frame, before getParams. That window's
	 * params field is still null at this point.
	 */
	public abstract View createAndAttachView(int id, FrameLayout frame);
	public abstract void onReceiveData(int id, int requestCode, Bundle data, Class<? extends FloatingWindowService> fromCls, int fromId);
	public abstract List<DropDownListItem> getDropDownItems(int id);
	public abstract int getAppIcon();
	public abstract String getAppName();
	/**
	 * Window reads these flags once, when it is built. hide reads them again on every call.
	 */
	public abstract int getFlags(int id);
	public abstract int getHiddenIcon();
	public abstract Intent getHiddenNotificationIntent(int id);
	public abstract String getHiddenNotificationMessage(int id);
	public abstract String getHiddenNotificationTitle(int id);
	public abstract Animation getHideAnimation(int id);
	public abstract int getNotificationAppIcon();
	/**
	 * Gets the Window whose constructor is still running. Its params are only set from the value
	 * returned here.
	 */
	public abstract StandOutLayoutParams getParams(int id, Window window);
	public abstract Intent getPersistentNotificationIntent(int id);
	public abstract String getPersistentNotificationMessage(int id);
	public abstract String getPersistentNotificationTitle(int id);
	public abstract int getThemeStyle();
	public abstract String getTitle(int id);

	/* The animation of a window that comes on screen */
	public Animation getShowAnimation(int id) {
		// A fade-in by default. Subclasses may override it, unlike the hide animation, which they
		// must supply.
		return AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// No binding. The service is driven only by start intents.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Intents without the id extra are ignored, so the default of 0 is never used.
		if (intent != null && intent.hasExtra(EXTRA_ID)) {
			show(intent.getIntExtra(EXTRA_ID, 0));
		}
		// If the process is killed, the service is not recreated with a null intent, and open
		// windows are not brought back.
		return START_NOT_STICKY;
	}

	/* Opens a new window, restores a hidden one, or brings an open one to the front */
	void show(int id) {
		// A window that is already on screen is only raised. Neither the animation nor the
		// notification is redone.
		Window window = getWindow(id);
		if (window != null && !window.hidden) {
			bringToFront(window);
			return;
		}
		Animation animation = getShowAnimation(id);
		if (window == null) {
			window = new Window(this, id);
		} else {
			// A hidden window stays in the list. It is taken out and added again at the end so
			// that on restore it becomes the top window, and its restore notification is
			// cancelled.
			windows.remove(window);
			notificationManager.cancel(id);
		}
		windows.add(window);
		window.hidden = false;
		// If show comes within the hide animation, the delayed removal has not run yet and the
		// view is still attached. Adding it twice would fail. The posted removal then sees hidden
		// set back to false and leaves the view in place.
		if (window.getParent() == null) {
			windowManager.addView(window, window.params);
		}
		// Animates the inflated content, which is child 0, rather than the Window itself.
		window.getChildAt(0).startAnimation(animation);
		// Each show refreshes the single foreground notification with the texts for the id just
		// shown.
		startForeground(PERSISTENT_NOTIFICATION_ID, notification(getNotificationAppIcon(), getPersistentNotificationTitle(id),
				getPersistentNotificationMessage(id), getPersistentNotificationIntent(id)));
	}

	/* Takes the window off screen after its hide animation and leaves a notification that restores it */
	public void hide(int id) {
		final Window window = getWindow(id);
		// Unknown, already hidden or windows without the hide flag are left alone.
		if (window == null || window.hidden || (getFlags(id) & WindowFlags.FLAG_WINDOW_HIDE_ENABLE) == 0) {
			return;
		}
		// Set before the removal is posted, so both the Runnable and a later show can tell the
		// state.
		window.hidden = true;
		Animation animation = getHideAnimation(id);
		window.getChildAt(0).startAnimation(animation);
		// The removal waits for the animation's duration so the animation can play. The recheck
		// skips it if show restored the window or close removed it meanwhile.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (window.hidden && window.getParent() != null) {
					windowManager.removeViewImmediate(window);
				}
			}
		}, animation.getDuration());
		notificationManager.notify(id, notification(getHiddenIcon(), getHiddenNotificationTitle(id),
				getHiddenNotificationMessage(id), getHiddenNotificationIntent(id)));
	}

	/* Closes the window for good; the service stops with the last one */
	public void close(int id) {
		// Works on hidden windows too. Their view may already be detached, which the parent check
		// covers.
		Window window = getWindow(id);
		if (window == null) {
			return;
		}
		if (window.getParent() != null) {
			windowManager.removeViewImmediate(window);
		}
		windows.remove(window);
		notificationManager.cancel(id);
		// With the last window gone, stopForeground(true) also removes the persistent
		// notification.
		if (windows.isEmpty()) {
			stopForeground(true);
			stopSelf();
		}
	}

	public void bringToFront(Window window) {
		// WindowManager stacks views in the order they were added, so a view is raised by removing
		// it and adding it again. Windows that are already on top, or detached, are skipped. The
		// list must not be empty.
		if (windows.get(windows.size() - 1) != window && window.getParent() != null) {
			windows.remove(window);
			windows.add(window);
			windowManager.removeViewImmediate(window);
			windowManager.addView(window, window.params);
		}
	}

	public Window getWindow(int id) {
		// Linear search that returns the first window with that id, hidden windows included.
		for (Window window : windows) {
			if (window.id == id) {
				return window;
			}
		}
		return null;
	}

	/**
	 * Smallest non-negative id not yet in use. For ids 0, 1 and 3 it returns 2.
	 */
	public int getUniqueId() {
		int id = 0;
		while (isExistingId(id)) {
			id++;
		}
		return id;
	}

	public boolean isExistingId(int id) {
		return getWindow(id) != null;
	}

	Notification notification(int icon, String title, String message, Intent intent) {
		// A tap on the notification starts this service with the intent, which reaches
		// onStartCommand. All notifications use request code 0, so only the intent's data keeps
		// them apart.
		return new Notification.Builder(this).setSmallIcon(icon).setContentTitle(title).setContentText(message)
				.setContentIntent(PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)).build();
	}

	/* Layout of a window drawn over other apps, placed from the top left of the screen */
	public static class StandOutLayoutParams extends WindowManager.LayoutParams {
		/* x or y for a place chosen automatically */
		public static final int AUTO_POSITION = Integer.MIN_VALUE + 1;
		/**
		 * Lower limits that Window.setBounds enforces on every resize.
		 */
		public final int minWidth, minHeight;

		public StandOutLayoutParams(FloatingWindowService service, int id, int w, int h, int xpos, int ypos, int minWidth, int minHeight) {
			// Overlay window that takes no key focus until Window.setFocus clears
			// FLAG_NOT_FOCUSABLE. Touches outside pass through to what lies below, and arrive here
			// as ACTION_OUTSIDE.
			super(w, h, TYPE_PHONE, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
			// Top-left gravity makes x and y offsets from the top left corner of the screen.
			gravity = Gravity.TOP | Gravity.LEFT;
			this.minWidth = minWidth;
			this.minHeight = minHeight;
			//Each window placed automatically is offset from the ones already there
			DisplayMetrics screen = service.getResources().getDisplayMetrics();
			// Built from the Window constructor before show adds the window, so the count covers
			// only the other windows, hidden ones included. The first window gets an offset of 0.
			int offset = 40 * service.windows.size();
			// On a screen 1080 wide with w at 400, the second window gets x = 40 % 680 = 40, and
			// the eighteenth wraps back to 0. Math.max(1, …) keeps the modulus positive when the
			// window is as wide as the screen, giving x = 0.
			x = xpos == AUTO_POSITION ? offset % Math.max(1, screen.widthPixels - w) : xpos;
			y = ypos == AUTO_POSITION ? offset % Math.max(1, screen.heightPixels - h) : ypos;
		}
	}

	/* One row of a window's drop-down menu */
	public static class DropDownListItem {
		public final int icon;
		public final String description;
		public final Runnable action;

		public DropDownListItem(Context context, int icon, String description, Runnable action) {
			this.icon = icon;
			this.description = description;
			// Window.showDropDown runs the action after it has dismissed the popup.
			this.action = action;
		}
	}
}
