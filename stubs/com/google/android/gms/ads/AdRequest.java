/*
 * Stand-in for Google's mobile ads SDK (see InterstitialAd): an ad request.
 */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
