/*
 * Stand-in for UMeng push, which no package registry serves. No message arrives through it.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
		Log.i("umeng", "push app start");
	}

	public void enable() {
	}
}
