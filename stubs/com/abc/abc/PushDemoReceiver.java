/*
 * Stand-in for the push module injected into the app (com.abc.abc, outside code): the receiver of
 * pushed messages. A message is a broadcast with the extras title, content, url, type, taskid
 * and messageid; it goes to every listener in ListenerManager.
 */
package com.abc.abc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushDemoReceiver extends BroadcastReceiver {

	public interface NotificationListener {
		void onNotificationReceive(String title, String content, String url, String type, PushModel pm);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		String type = intent.getStringExtra("type");
		PushModel pm = new PushModel(intent.getStringExtra("taskid"), intent.getStringExtra("messageid"));
		for (NotificationListener listener : ListenerManager.notificationListener) {
			listener.onNotificationReceive(title, content, intent.getStringExtra("url"), type == null ? "" : type, pm);
		}
	}
}
