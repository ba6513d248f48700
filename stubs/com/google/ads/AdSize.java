/* Stand-in for the ad SDK, which no registry serves: it fetches no ads. */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	/**
	 * The stub keeps only a height; the SDK's BANNER also has a width of 320 dp.
	 */
	private final int height;

	private AdSize(int height) {
		this.height = height;
	}

	/* Height in dp */
	public int getHeight() {
		return height;
	}
}
