/*
 * Stand-in for UMeng analytics' session calls (see com.umeng.analytics.a.a): the app paused and
 * resumed, written to the Android log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class f {
	/** The app went to the background. */
	public static void a(Context context) {
		Log.i("umeng", "pause");
	}

	/** The app came to the foreground. */
	public static void b(Context context) {
		Log.i("umeng", "resume");
	}
}
