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
	public final void onDismissInterstitialScreen(IMInterstitial arg0) {
		Log.d(InMobiHandler.TAG, "onDismissInterstitialScreen() - arg0="+arg0);
	}

	@Override
	public final void onInterstitialFailed(IMInterstitial arg0, IMErrorCode arg1) {
		// A failure is only logged. The next request builds a new interstitial.
		Log.d(InMobiHandler.TAG, "onInterstitialFailed() - arg0="+arg0+",arg1="+arg1);
	}

	@Override
	public final void onInterstitialInteraction(IMInterstitial arg0,
			Map<String, String> arg1) {
		Log.d(InMobiHandler.TAG, "onInterstitialInteraction() - interstitial="+arg0+",params="+arg1);
	}

	@Override
	public final void onInterstitialLoaded(IMInterstitial arg0) {
		Log.d(InMobiHandler.TAG, "onInterstitialLoaded() - arg0="+arg0);
		// The ad is shown only in the READY state. In any other state the load event passes
		// without showing anything.
		if (interstitial.getState() == IMInterstitial.State.READY) {
			interstitial.show();
		}
	}

	@Override
	public final void onLeaveApplication(IMInterstitial arg0) {
		Log.d(InMobiHandler.TAG, "onLeaveApplication() - arg0="+arg0);
	}

	@Override
	public final void onShowInterstitialScreen(IMInterstitial arg0) {
		Log.d(InMobiHandler.TAG, "onShowInterstitialScreen() - arg0="+arg0);
	}

}
