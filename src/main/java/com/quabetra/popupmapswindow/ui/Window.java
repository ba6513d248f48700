/*
 * A FrameLayout that the service adds to the WindowManager as one floating window. The constructor
 * inflates the frame, wires the logo to the drop-down and the close button to service.close,
 * attaches drag listeners, lets the service fill the body, then takes its layout params from the
 * service. Every move and resize goes through setBounds, which writes params and pushes them
 * through update while the view is attached. dispatchTouchEvent handles focus, pinch resizing and
 * raising on tap before the children get the touch.
 */
package com.quabetra.popupmapswindow.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabetra.popupmaps.R;
import com.quabetra.popupmapswindow.FloatingWindowService;
import com.quabetra.popupmapswindow.FloatingWindowService.DropDownListItem;
import com.quabetra.popupmapswindow.FloatingWindowService.StandOutLayoutParams;
import com.quabetra.popupmapswindow.constants.WindowFlags;

/*
 * A floating window: title bar with menu, icon, title and close button, address toolbar,
 * the body the service fills, and a corner to resize it.
 */
public class Window extends FrameLayout {

	public final int id;
	/**
	 * The same object that is passed to WindowManager.addView, so changes take effect at the next
	 * update or addView.
	 */
	public final StandOutLayoutParams params;
	/**
	 * Written by the service in show and hide, and read by its delayed removal.
	 */
	public boolean hidden;
	final FloatingWindowService service;
	/**
	 * Read once here, so later results from getFlags do not reach this window.
	 */
	final int flags;
	/* Size and place before maximizeWindow, null when not maximized */
	Rect restoreBounds;
	/**
	 * Finger distance at the last two-pointer event. It is 0 when no pinch is in progress.
	 */
	float pinchSpan;

	public Window(final FloatingWindowService service, final int id) {
		// Views inflated into this window take the service's theme.
		super(new ContextThemeWrapper(service, service.getThemeStyle()));
		this.service = service;
		this.id = id;
		flags = service.getFlags(id);
		// Inflated into this view, so the layout's root is child 0, the view the service animates.
		LayoutInflater.from(getContext()).inflate(R.layout.window, this, true);
		setBackgroundResource(R.drawable.border);

		ImageView logo = (ImageView) findViewById(R.id.window_logo);
		logo.setImageResource(service.getAppIcon());
		logo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDropDown(v);
			}
		});
		findViewById(R.id.close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				service.close(id);
			}
		});
		// Hidden views get no touches, so the drag listeners set below do nothing without this
		// flag.
		if ((flags & WindowFlags.FLAG_DECORATION_SYSTEM) == 0) {
			findViewById(R.id.titlebar).setVisibility(GONE);
			findViewById(R.id.corner).setVisibility(GONE);
		}
		findViewById(R.id.titlebar).setOnTouchListener(new Drag(false));
		findViewById(R.id.corner).setOnTouchListener(new Drag(true));
		FrameLayout body = (FrameLayout) findViewById(R.id.body);
		// Without this flag, body touches go only to the content the service attaches.
		if ((flags & WindowFlags.FLAG_BODY_MOVE_ENABLE) != 0) {
			body.setOnTouchListener(new Drag(false));
		}
		service.createAndAttachView(id, body);
		params = service.getParams(id, this);
	}

	public String getWindowTitle() {
		return ((TextView) findViewById(R.id.title)).getText().toString();
	}

	public void setWindowTitle(String title) {
		((TextView) findViewById(R.id.title)).setText(title);
	}

	/* Shows the default icon, or the given one */
	public void setWindowIcon(boolean useDefault, Bitmap icon) {
		// With useDefault the icon argument is ignored.
		ImageView windowIcon = (ImageView) findViewById(R.id.window_icon);
		if (useDefault) {
			windowIcon.setImageResource(R.drawable.logo_16);
		} else {
			windowIcon.setImageBitmap(icon);
		}
	}

	public void setToolbarURL(String url) {
		((TextView) findViewById(R.id.toolbar_url_textview)).setText(url);
	}

	/* Fills the screen; called again, gives back the size and place the window had */
	public void maximizeWindow() {
		// Saves the bounds as a Rect and restores them from its width() and height(). A window at
		// 50,80 sized 400x300 is saved as (50,80,450,380) and restored with
		// setBounds(50,80,400,300). The full-screen size still passes through setBounds' limits.
		if (restoreBounds == null) {
			restoreBounds = new Rect(params.x, params.y, params.x + params.width, params.y + params.height);
			DisplayMetrics screen = getResources().getDisplayMetrics();
			setBounds(0, 0, screen.widthPixels, screen.heightPixels);
		} else {
			setBounds(restoreBounds.left, restoreBounds.top, restoreBounds.width(), restoreBounds.height());
			restoreBounds = null;
		}
	}

	/* Places and sizes the window, never below its minimum size, and inside the screen when the flags say so */
	public void setBounds(int x, int y, int width, int height) {
		// The minimum size comes first. With edge limits the screen then caps the size, even below
		// the minimum, and clamps the position. On a 1080 wide screen a 400 wide window dragged to
		// x 5000 lands at 680. Without the flag, position is unbounded.
		DisplayMetrics screen = getResources().getDisplayMetrics();
		params.width = Math.max(params.minWidth, width);
		params.height = Math.max(params.minHeight, height);
		if ((flags & WindowFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE) != 0) {
			params.width = Math.min(params.width, screen.widthPixels);
			params.height = Math.min(params.height, screen.heightPixels);
			x = Math.max(0, Math.min(x, screen.widthPixels - params.width));
			y = Math.max(0, Math.min(y, screen.heightPixels - params.height));
		}
		params.x = x;
		params.y = y;
		update();
	}

	/* A focused window takes keyboard input; its border shows it */
	public void setFocus(boolean focused) {
		// Clearing FLAG_NOT_FOCUSABLE lets this window take keyboard input.
		if (focused) {
			params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		} else {
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		}
		setBackgroundResource(focused ? R.drawable.border_focused : R.drawable.border);
		update();
	}

	void update() {
		// While the window is hidden and detached, params still change and take effect when show
		// adds it again.
		if (getParent() != null) {
			service.windowManager.updateViewLayout(this, params);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		// Reported because the params watch outside touches. The event drops focus and is not
		// passed to the children.
		case MotionEvent.ACTION_OUTSIDE:
			setFocus(false);
			return false;
		case MotionEvent.ACTION_DOWN:
			setFocus(true);
			break;
		}
		// Exactly two fingers resize, and the event never reaches the children. The first
		// two-finger event only records the span. Each move then scales from the previous span: at
		// 100 wide, a span going from 50 to 100 gives 100*100/50 = 200. The position stays and
		// setBounds applies the limits.
		if ((flags & WindowFlags.FLAG_WINDOW_PINCH_RESIZE_ENABLE) != 0 && event.getPointerCount() == 2) {
			float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pinchSpan > 0) {
				setBounds(params.x, params.y, Math.round(params.width * span / pinchSpan), Math.round(params.height * span / pinchSpan));
			}
			pinchSpan = span;
			return true;
		}
		// Any other event ends the pinch, so the next one starts fresh.
		pinchSpan = 0;
		boolean handled = super.dispatchTouchEvent(event);
		// Raised after the children have handled the release.
		if (event.getActionMasked() == MotionEvent.ACTION_UP && (flags & WindowFlags.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP) != 0) {
			service.bringToFront(this);
		}
		return handled;
	}

	/* The drop-down of the service's menu items under the menu button; a tap on a row runs it */
	void showDropDown(View anchor) {
		// Rebuilt from the service's items on every tap, so the menu follows what getDropDownItems
		// returns at that moment.
		LinearLayout list = new LinearLayout(getContext());
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundResource(R.drawable.border);
		final PopupWindow dropDown = new PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		for (final DropDownListItem item : service.getDropDownItems(id)) {
			View row = LayoutInflater.from(getContext()).inflate(R.layout.window_dropdown, list, false);
			((ImageView) row.findViewById(R.id.icon)).setImageResource(item.icon);
			((TextView) row.findViewById(R.id.description)).setText(item.description);
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissed first, so an action that opens, hides or closes windows doesn't
					// leave the menu showing.
					dropDown.dismiss();
					item.action.run();
				}
			});
			list.addView(row);
		}
		dropDown.showAsDropDown(anchor);
	}

	/* Drags the window by its title bar or body, or resizes it by its corner */
	class Drag implements OnTouchListener {
		final boolean resize;
		int lastX, lastY;

		Drag(boolean resize) {
			this.resize = resize;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Screen coordinates, because the window moves under the finger and view coordinates
			// would shift with it.
			int x = (int) event.getRawX(), y = (int) event.getRawY();
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				if (resize) {
					// Resizing keeps the top left corner fixed and grows by the finger's movement.
					setBounds(params.x, params.y, params.width + x - lastX, params.height + y - lastY);
				} else {
					setBounds(params.x + x - lastX, params.y + y - lastY, params.width, params.height);
				}
			}
			// Updated on every event, down included, so the first move is measured from the
			// touch-down point: down at 100,100 and move to 130,150 shifts the window by 30 and
			// 50.
			lastX = x;
			lastY = y;
			// Consumes the whole gesture, so this listener keeps getting the moves.
			return true;
		}
	}
}
