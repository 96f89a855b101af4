/*
 * Wraps Unity Ads rewarded video and reports each viewing through a ResultCallback. showVideoAd
 * stores the callback and posts operation 5; handleMessage then shows the video if the SDK can
 * show one, or reports failure at once. During playback onVideoCompleted records whether the video
 * ended and was skipped, and onHide turns those two flags into the final result. callback is a
 * single slot, so a later fetch or show call replaces an earlier caller's callback.
 */
package com.lorrolix.common.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.common.services.AdProvider;
import com.lorrolix.common.services.RewardedAdProvider;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public final class UnityAdsHandler extends Handler implements AdProvider, RewardedAdProvider,IUnityAdsListener {
	public static String TAG="ads";
	Activity activity;
	String unityGameId;
	/**
	 * Completion and skip flags for the current video; reset before each show and read in onHide.
	 */
	boolean videoCompleted;
	boolean videoSkipped;
	ResultCallback callback;
	public UnityAdsHandler(Activity activity,String unityGameId) {
		this.activity = activity;
		this.unityGameId = unityGameId;
		try {
			// An init exception is logged and swallowed, so construction still succeeds; readiness
			// is then whatever UnityAds.canShow reports.
			UnityAds.init(activity, unityGameId, this);
		} catch(Exception e){
			Log.d(TAG, "UnityAdsHandler() - UnityAds.init error,e="+e.getMessage());
		}
		Log.d(TAG, "UnityAdsHandler() - init");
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
	public void fetchVideoAd(ResultCallback callback){
		this.callback=callback;
		Bundle data = new Bundle();
		data.putInt("oper", 4);
		Message msg = new Message();
		msg.setData(data);
		this.sendMessage(msg);
	}
	@Override
	public void showVideoAd(ResultCallback callback) {
		Log.d(TAG, "showVideoAd() - callback="+callback);
		this.callback=callback;
		Bundle data = new Bundle();
		data.putInt("oper", 5);
		Message msg = new Message();
		msg.setData(data);
		this.sendMessage(msg);
	}
	@Override
	public boolean isVideoAdReady(){
		// Asks the SDK directly on the caller's thread rather than through a message.
		return UnityAds.canShow();
	}
	@Override
	public void handleMessage(Message msg) {	
		super.handleMessage(msg);
		int oper=msg.getData().getInt("oper");
		switch(oper){
		case 5:
			// -- show video ad
			Log.d(TAG, "handleShowVideoAd() - callback="+callback);
			OperationResult result=new OperationResult();
			try{
				if (UnityAds.canShow()) {
					// Resetting both flags before showing stops a finished earlier video from
					// making this viewing look complete.
					videoCompleted=false;
					videoSkipped=false;
					UnityAds.show();
				} else {
					if (callback != null) {
						result.success=false;
						result.message="No ad available,try it later!";
						callback.onResult(result);
					}
				}
			}catch(Exception ex){
				if (callback != null) {
					result.success=false;
					result.message="Something error,try it later!";
					callback.onResult(result);
				}
			}
			break;
		}
	}
	@Override
	public void onFetchCompleted() {
		Log.d(TAG, "onFetchCompleted()");	
	}
	@Override
	public void onFetchFailed() {
		Log.d(TAG, "onFetchFailed()");
	}
	@Override
	public void onHide() {
		Log.d(TAG, "onHide() - callback="+callback);
		if (callback != null) {
			OperationResult result=new OperationResult();
			// Example: onVideoCompleted(key, true) then onHide gives success=false and "You
			// skipped the ad!"; closing before the video ends leaves videoCompleted false and
			// gives "Not complete watching the ad! ". Only a completed, unskipped video gives
			// success=true.
			if (videoCompleted) {
				if(videoSkipped){
					result.success=false;
					result.message="You skipped the ad!";
				}else{
					result.success=true;
					result.message="Success";
				}
			} else {
				result.success=false;
				result.message="Not complete watching the ad! ";
			}
			Log.d(TAG, "onHide() - callback, data="+result);
			callback.onResult(result);
		}
	}
	@Override
	public void onShow() {
		Log.d(TAG, "onShow()");
	}
	@Override
	public void onVideoCompleted(String itemKey, boolean skipped) {
		Log.d(TAG, "onVideoCompleted() - itemKey="+itemKey+",skipped="+skipped);
		videoCompleted=true;
		videoSkipped=skipped;
	}
	@Override
	public void onVideoStarted() {
		Log.d(TAG, "onVideoStarted()");
	}
}
