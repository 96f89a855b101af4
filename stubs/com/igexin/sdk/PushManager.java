/*
 * Stand-in for the Getui push SDK, which no package registry serves. There is no push server:
 * messages come in through com.abc.abc.PushDemoReceiver, and feedback is written to the Android
 * log.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private static final String TAG = "getui";
	private static PushManager instance;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
		Log.i(TAG, "initialize " + context.getPackageName());
	}

	/** Tells the push server what became of a message (e.g. 90002: notification shown). */
	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		Log.i(TAG, "feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
		return true;
	}
}
