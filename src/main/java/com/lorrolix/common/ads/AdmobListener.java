/*
 * Listener tied to one AdMob interstitial load. When the ad loads, it either shows it right away
 * and asks the handler to preload another, or hands it to the handler as the preload, depending on
 * the flag fixed at construction. Every other callback only logs.
 */
package com.lorrolix.common.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Receives AdMob interstitial events.
 */
final class AdmobListener extends AdListener {
	final AdmobInterstitialHandler handler;
	private final boolean showOnLoad;
	private final InterstitialAd interstitial;
	AdmobListener(AdmobInterstitialHandler handler, boolean showOnLoad,InterstitialAd interstitial) {
		this.handler=handler;
		this.showOnLoad=showOnLoad;
		this.interstitial=interstitial;
	}
	@Override
	public final void onAdLoaded() {
		System.out.println("onAdLoaded() - ");
		if (showOnLoad) {
			interstitial.show();
			// The new load's listener gets showOnLoad=false, so it stores its ad instead of
			// showing it too.
			handler.loadInterstitial(false);
		} else {
			// Overwrites any earlier preload with this newer loaded ad.
			handler.preloadedInterstitial=interstitial;
		}
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		// A failed load leaves preloadedInterstitial unchanged. Nothing is retried here.
		System.out.println("onAdFailedToLoad() - errorCode="+errorCode);
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public final void onAdClosed() {
		System.out.println("onAdClosed() - ");
		super.onAdClosed();
	}

	@Override
	public final void onAdLeftApplication() {
		System.out.println("onAdLeftApplication() - ");
		super.onAdLeftApplication();
	}

	@Override
	public final void onAdOpened() {
		System.out.println("onAdOpened() - ");
		super.onAdOpened();
	}

}
