/* Stand-in for the ad SDK, which no registry serves: it fetches no ads. */
package com.google.ads;

/**
 * The enum has no constants here, so no error code can reach onFailedToReceiveAd.
 */
public class AdRequest {
	public enum ErrorCode {
	}
}
