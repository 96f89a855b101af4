/*
 * Stand-in for UMeng's auto-update check, which no package registry serves. There is no update
 * server, so no update is ever found.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class c {
	/** Checks for a newer version of the app. */
	public static void a(Context context) {
		Log.i("umeng", "update check: no update");
	}
}
