/*
 * Stand-in for the push module injected into the app (com.abc.abc, outside code): who receives
 * pushed messages.
 */
package com.abc.abc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
	public static final List<PushDemoReceiver.NotificationListener> notificationListener = new CopyOnWriteArrayList<PushDemoReceiver.NotificationListener>();
}
