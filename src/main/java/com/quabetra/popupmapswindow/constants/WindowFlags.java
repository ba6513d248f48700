package com.quabetra.popupmapswindow.constants;

/* Behaviour flags of a floating window, combined with the | operator */
public class WindowFlags {
	/* The window gets the framework's title bar, close button and resize corner */
	public static final int FLAG_DECORATION_SYSTEM = 1;
	/* Dragging the body moves the window, as the title bar does */
	public static final int FLAG_BODY_MOVE_ENABLE = 1 << 1;
	/* hide(id) takes the window off screen and leaves a notification to restore it */
	public static final int FLAG_WINDOW_HIDE_ENABLE = 1 << 2;
	/* A touch brings the window above the others */
	public static final int FLAG_WINDOW_BRING_TO_FRONT_ON_TAP = 1 << 3;
	/* Moving and resizing keep the window inside the screen */
	public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 4;
	/* Two fingers pinching resize the window */
	public static final int FLAG_WINDOW_PINCH_RESIZE_ENABLE = 1 << 5;
}
