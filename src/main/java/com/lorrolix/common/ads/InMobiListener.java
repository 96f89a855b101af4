/*
 * Listener for one InMobi interstitial that shows the ad as soon as it reports loaded. Every other
 * event, including a failed load, is only logged, so a failure ends the request with no retry and
 * no result reported to anyone.
 */
package com.lorrolix.common.ads;

import android.util.Log;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

/**
 * Receives InMobi interstitial events.
 */
final class InMobiListener implements IMInterstitialListener {
	final InMobiHandler handler;
	private final IMInterstitial interstitial;

	InMobiListener(InMobiHandler handler, IMInterstitial interstitial) {
		this.handler = handler;
		this.interstitial = interstitial;
	}

	@Override
	public final void onDismissInterstitialScreen(IMInterstitial ad) {
		Log.d(InMobiHandler.TAG, "onDismissInterstitialScreen() - ad="+ad);
	}

	@Override
	public final void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
		Log.d(InMobiHandler.TAG, "onInterstitialFailed() - ad="+ad+",errorCode="+errorCode);
	}

	@Override
	public final void onInterstitialInteraction(IMInterstitial ad,
			Map<String, String> params) {
		Log.d(InMobiHandler.TAG, "onInterstitialInteraction() - ad="+ad+",params="+params);
	}

	@Override
	public final void onInterstitialLoaded(IMInterstitial ad) {
		Log.d(InMobiHandler.TAG, "onInterstitialLoaded() - ad="+ad);
		// Checks the interstitial held since construction rather than the ad argument; if it is
		// not READY the loaded ad is left unshown and nothing further happens.
		if (interstitial.getState() == IMInterstitial.State.READY) {
			interstitial.show();
		}
	}

	@Override
	public final void onLeaveApplication(IMInterstitial ad) {
		Log.d(InMobiHandler.TAG, "onLeaveApplication() - ad="+ad);
	}

	@Override
	public final void onShowInterstitialScreen(IMInterstitial ad) {
		Log.d(InMobiHandler.TAG, "onShowInterstitialScreen() - ad="+ad);
	}

}
