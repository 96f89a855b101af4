/*
 * Stand-in for the Unity Ads SDK (see UnityAds): video ad events.
 */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onHide();

	void onShow();

	void onVideoCompleted(String itemKey, boolean skipped);

	void onVideoStarted();
}
