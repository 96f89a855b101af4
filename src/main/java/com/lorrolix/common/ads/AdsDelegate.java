/*
 * Single entry point for ads: full-screen requests go to AdMob unless the online config value
 * AD_TYPE is "inmobi", and every rewarded video call is passed straight to the Unity Ads handler.
 * All three handlers are Android Handlers created in the constructor, so the delegate must be
 * built on a thread that has a Looper.
 */
package com.lorrolix.common.ads;

import android.app.Activity;
import android.util.Log;

import com.lorrolix.common.ResultCallback;
import com.lorrolix.common.services.AdProvider;
import com.lorrolix.common.services.RewardedAdProvider;
import com.lorrolix.common.utils.OnlineConfigUtil;

public final class AdsDelegate implements AdProvider, RewardedAdProvider {
	public static String TAG="ads";
	public AdmobInterstitialHandler admobHandler;
	public InMobiHandler inMobiHandler;
	public UnityAdsHandler unityAdsHandler;
	public AdsDelegate(Activity activity){
		admobHandler=new AdmobInterstitialHandler(activity,"YOUR_ADMOB_BANNER_AD_UNIT_ID","YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		inMobiHandler=new InMobiHandler(activity, "YOUR_INMOBI_APP_ID");
		unityAdsHandler=new UnityAdsHandler(activity, "YOUR_UNITY_GAME_ID");
	}
	@Override
	public void showFullScreenAd() {
		Log.d(TAG, "AdsDelegate.showFullScreenAd()");
		AdProvider handler=admobHandler;
		// A missing AD_TYPE or any value other than "inmobi" leaves AdMob selected; the value is
		// read again on each request, so it can switch between calls.
		String adType=OnlineConfigUtil.getValue("AD_TYPE");
		if (adType != null) {
			if("inmobi".equals(adType)){
				handler=inMobiHandler;
			}
		}
		Log.d(TAG, "ad = "+handler.getClass().getName());
		if (handler != null) {
			handler.showFullScreenAd();
		}
	}

	@Override
	public void fetchVideoAd(ResultCallback callback) {
		unityAdsHandler.fetchVideoAd(callback);
	}

	@Override
	public void showVideoAd(ResultCallback callback) {
		unityAdsHandler.showVideoAd(callback);
	}

	@Override
	public boolean isVideoAdReady() {
		return unityAdsHandler.isVideoAdReady();
	}
}
