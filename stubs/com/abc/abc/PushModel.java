/*
 * Stand-in for the push module injected into the app (com.abc.abc, outside code): the ids of a
 * pushed message.
 */
package com.abc.abc;

public class PushModel {
	private final String taskid;
	private final String messageid;

	PushModel(String taskid, String messageid) {
		this.taskid = taskid;
		this.messageid = messageid;
	}

	public String getTaskid() {
		return taskid;
	}

	public String getMessageid() {
		return messageid;
	}
}
