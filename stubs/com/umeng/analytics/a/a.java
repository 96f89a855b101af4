/*
 * Stand-in for UMeng analytics (the obfuscated event and level API), which no package registry
 * serves. Nothing is uploaded: each event is written to the Android log under the tag "umeng".
 */
package com.umeng.analytics.a;

import android.content.Context;
import android.util.Log;

public class a {
	private static final String TAG = "umeng";

	/** Starts the analytics session for the app. */
	public static void c(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	/** A level started. */
	public static void a(String level) {
		Log.i(TAG, "level start " + level);
	}

	/** A level finished. */
	public static void b(String level) {
		Log.i(TAG, "level finish " + level);
	}

	/** A level failed. */
	public static void c(String level) {
		Log.i(TAG, "level fail " + level);
	}

	/** A named event. */
	public static void a(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}
}
