/*
 * Shows InMobi interstitials: showFullScreenAd posts operation 3 to this Handler, and
 * handleMessage creates a fresh interstitial, starts its load and attaches an InMobiListener that
 * shows it once loaded. No ad is kept between requests, so each request waits for its own load.
 */
package com.lorrolix.common.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorrolix.common.services.AdProvider;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

public final class InMobiHandler extends Handler implements AdProvider {
	public static String TAG="ads";
	private Activity activity;
	private String inMobiAppId;
	private View adView;
	public InMobiHandler(Activity activity,String inMobiAppId) {
		this.activity = activity;
		this.inMobiAppId = inMobiAppId;
		// The InMobi SDK is initialized here, before any request can reach handleMessage.
		InMobi.initialize(activity, inMobiAppId);
	}

	private void setViewVisible(boolean visible) {
		if (adView != null)
			adView.setVisibility(visible ? View.VISIBLE : View.GONE);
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
			// A new interstitial per request; it is reachable afterwards only through its
			// listener.
			IMInterstitial interstitial = new IMInterstitial(activity, inMobiAppId);
			interstitial.loadInterstitial();
			interstitial.setIMInterstitialListener(new InMobiListener(this, interstitial));
			break;
		}
	}

}
