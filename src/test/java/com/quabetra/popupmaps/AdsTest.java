/*
 * Checks when ad banners appear. The time stored in preferences under AD_DATE_PREFERENCE_KEY is
 * encrypted, and the tests set it with putCurrentTime, then read isShowDisplayAds or look for an
 * AdView in a newly opened window's body.
 */
package com.quabetra.popupmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.quabetra.popupmaps.utilities.AndroidUtilities;
import com.quabetra.popupmaps.utilities.ApplicationPreferences;
import com.quabetra.popupmaps.utilities.EncryptionUtilities;
import com.quabetra.popupmaps.valueobjects.ConstantsVO;
import com.quabetra.popupmapswindow.ui.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	final Host host = new Host();

	/**
	 * Decrypts and parses the stored time. A value must be stored, since the string defaults to
	 * null.
	 */
	static long storedTime() {
		return Long.parseLong(EncryptionUtilities.decrypt(ConstantsVO.AD_DATE_PREFERENCE_KEY, ApplicationPreferences.getPreferences().getString(ConstantsVO.AD_DATE_PREFERENCE_KEY, null)));
	}

	/**
	 * Launches the app the way the launcher would and takes the topmost window. The banner, if
	 * any, is the body's second child, after the web view.
	 */
	AdView openWindowAd() throws Exception {
		host.launch(Host.launcher());
		Window window = host.windows().get(host.windows().size() - 1);
		FrameLayout body = (FrameLayout) window.findViewById(R.id.body);
		return body.getChildCount() > 1 ? (AdView) body.getChildAt(1) : null;
	}

	@Test
	public void windowShowsBannerOnlyWhenAdsAreDue() throws Exception {
		// On a fresh start no banner is shown. After the stored time is moved back by the grace
		// period, a new window carries a banner with one child.
		assertNull(openWindowAd());
		AndroidUtilities.putCurrentTime(-ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD);
		assertEquals(1, openWindowAd().getChildCount());
	}

	@Test
	public void tapOnBannerHidesAdsAndStartsClickGracePeriod() throws Exception {
		AndroidUtilities.putCurrentTime(-ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD);
		AdView ad = openWindowAd();
		// Clicking the banner's content empties the AdView and stores a time one grace period
		// ahead. The tolerance of 1 allows the clock to tick between the store and the check.
		ad.getChildAt(0).performClick();
		assertEquals(0, ad.getChildCount());
		assertTrue(Math.abs(storedTime() - AndroidUtilities.getCurrentTimeSince1970() - ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD) <= 1);
		assertFalse(AndroidUtilities.isShowDisplayAds(host.app));
	}

	@Test
	public void firstCheckStoresTimeAndShowsAds() {
		// With nothing stored, the first check stores the current time and shows ads.
		ApplicationPreferences.getEditablePreferences().clear().commit();
		assertTrue(AndroidUtilities.isShowDisplayAds(host.app));
		assertTrue(Math.abs(storedTime() - AndroidUtilities.getCurrentTimeSince1970()) <= 1);
	}

	@Test
	public void adsWaitForClickGracePeriod() {
		// Ten units on either side of the grace period decide whether ads are due.
		AndroidUtilities.putCurrentTime(10 - ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD);
		assertFalse(AndroidUtilities.isShowDisplayAds(host.app));
		AndroidUtilities.putCurrentTime(-10 - ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD);
		assertTrue(AndroidUtilities.isShowDisplayAds(host.app));
	}
}
