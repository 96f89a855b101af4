/*
 * Stand-in for the InMobi ads SDK, which no package registry serves. Interstitials load at once
 * and show nothing (see com.inmobi.monetization.IMInterstitial).
 */
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public class InMobi {
	public static void initialize(Activity activity, String appId) {
		Log.i("inmobi", "initialize " + appId);
	}
}
