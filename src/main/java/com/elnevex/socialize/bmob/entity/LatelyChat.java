package com.elnevex.socialize.bmob.entity;

import com.elnevex.socialize.SocializeEntity;

/**
 * A recent conversation kept on the device: sender is the owner, receiver the partner, with the
 * last message's content and time.
 */
public class LatelyChat extends SocializeEntity {
	private String sender;
	private String receiver;
	private String content;

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
