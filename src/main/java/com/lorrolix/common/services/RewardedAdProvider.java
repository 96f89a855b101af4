package com.lorrolix.common.services;

import com.lorrolix.common.ResultCallback;

/**
 * Rewarded video ads. The callback of showVideoAd gets success only for a video watched to the end.
 */
public interface RewardedAdProvider {
	void fetchVideoAd(ResultCallback callback);

	void showVideoAd(ResultCallback callback);

	boolean isVideoAdReady();
}
