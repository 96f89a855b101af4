package com.lorrolix.common.services;

/**
 * Shows full-screen (interstitial) ads.
 */
public interface AdProvider {
	void showFullScreenAd();
}
