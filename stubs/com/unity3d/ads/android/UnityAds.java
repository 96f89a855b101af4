/*
 * Stand-in for the Unity Ads SDK (rewarded video), which no package registry serves. A video is
 * ready once init's fetch has completed (on the main looper's next turn); show() plays nothing and
 * reports the video shown, watched to the end and hidden.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean ready;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		ready = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onFetchCompleted();
			}
		});
	}

	public static boolean canShow() {
		return ready;
	}

	public static boolean show() {
		if (!ready) {
			return false;
		}
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("rewardedVideo", false);
		listener.onHide();
		return true;
	}
}
