/*
 * Shows AdMob interstitial ads on request by routing each request through an Android Handler
 * message, so the ad work runs on the looper thread this handler was created on. showFullScreenAd
 * posts operation 3, and handleMessage either shows a ready preloaded interstitial and starts
 * loading the next, or loads a fresh one that shows itself once loaded. AdmobListener closes the
 * loop by storing non-shown loads in preloadedInterstitial.
 */
package com.lorrolix.common.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorrolix.common.services.AdProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdmobInterstitialHandler extends Handler implements AdProvider {
	private Activity activity;
	private String bannerAdUnitId,interstitialAdUnitId;
	private View adView;
	// interstitial loaded in advance, shown on the next request
	InterstitialAd preloadedInterstitial;
	public AdmobInterstitialHandler(Activity activity,String bannerAdUnitId,String interstitialAdUnitId){
		this.activity=activity;
		this.bannerAdUnitId=bannerAdUnitId;
		this.interstitialAdUnitId=interstitialAdUnitId;
	}
	private void setViewVisible(boolean visible) {
		if (adView != null)
			adView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * showOnLoad is passed to AdmobListener and decides whether the loaded ad is shown at once or
	 * kept as the preload for the next request.
	 */
	void loadInterstitial(final boolean showOnLoad) {
		// Create an interstitial ad.
		InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(interstitialAdUnitId);
		interstitial.setAdListener(new AdmobListener(this, showOnLoad,interstitial));
		// Initiate a generic request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the interstitial with the ad request.
		interstitial.loadAd(adRequest);
	}
	@Override
	public void showFullScreenAd() {
		Bundle data = new Bundle();
		data.putInt("oper", 3);
		Message msg = new Message();
		msg.setData(data);
		this.sendMessage(msg);
	}
	@Override
	public void handleMessage(Message msg) {	
		super.handleMessage(msg);
		int oper=msg.getData().getInt("oper");
		switch(oper){
		case 1:
			// -- show ad banner
			setViewVisible(true);
			break;
		case 2:
			// -- hide ad banner
			setViewVisible(false);
			break;
		case 3:
			// A preload that exists but is not yet loaded is not shown; a new load with
			// showOnLoad=true is started instead.
			if (preloadedInterstitial != null && preloadedInterstitial.isLoaded()) {
				preloadedInterstitial.show();
				// Loading with showOnLoad=false right after showing keeps one ad queued for the
				// following request.
				loadInterstitial(false);
			} else {	
				loadInterstitial(true);	
			}
			break;
		}
	}

}
