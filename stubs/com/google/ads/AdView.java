/* Stand-in for the ad SDK, which no registry serves: it fetches no ads. */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/* Shows a plain banner placeholder; a tap on it reports onPresentScreen, as opening a real ad would */
public class AdView extends RelativeLayout implements Ad {
	private AdListener listener;

	/**
	 * Size and ad unit ID are ignored in this stub.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		TextView banner = new TextView(getContext());
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.YELLOW);
		banner.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPresentScreen(AdView.this);
			}
		});
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// onReceiveAd fires at once, inside loadAd, while the SDK reports it only after fetching
		// an ad.
		listener.onReceiveAd(this);
	}

	@Override
	public void stopLoading() {
	}
}
