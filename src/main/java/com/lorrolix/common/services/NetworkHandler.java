/*
 * Checks for a live connection through the activity's ConnectivityManager and reports true only
 * when an active network exists and is connected.
 */
package com.lorrolix.common.services;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers from the system's connectivity service whether a network is connected.
 */
public final class NetworkHandler implements NetworkService {
	private Activity activity;

	public NetworkHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager or no active network both count as offline instead of throwing.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
