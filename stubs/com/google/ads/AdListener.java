/* Stand-in for the ad SDK, which no registry serves: it fetches no ads. */
package com.google.ads;

public interface AdListener {
	void onDismissScreen(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onLeaveApplication(Ad ad);

	/* The user opened the ad */
	void onPresentScreen(Ad ad);

	void onReceiveAd(Ad ad);
}
