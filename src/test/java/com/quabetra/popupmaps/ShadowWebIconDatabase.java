package com.quabetra.popupmaps;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/* Stands in for the icon database of a device's system WebView, which Robolectric lacks: it keeps no icons. */
@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {
	/**
	 * Every method is empty, so opening, requesting or retaining icons does nothing and no
	 * listener is ever called back.
	 */
	private static final WebIconDatabase database = new WebIconDatabase() {
		public void open(String path) {}
		public void close() {}
		public void removeAllIcons() {}
		public void requestIconForPageUrl(String url, IconListener listener) {}
		public void bulkRequestIconForPageUrl(ContentResolver resolver, String where, IconListener listener) {}
		public void retainIconForPageUrl(String url) {}
		public void releaseIconForPageUrl(String url) {}
	};

	/**
	 * Robolectric routes WebIconDatabase.getInstance() here, so all callers share this one no-op
	 * instance.
	 */
	@Implementation
	protected static WebIconDatabase getInstance() {
		return database;
	}
}
