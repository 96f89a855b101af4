/*
 * A chat message as the backend stores it: who sent it to whom, its text, and its read state and
 * type as numbers. ChatActivity compares sender with the viewer's objectId to label each line.
 */
package com.elnevex.socialize.bmob.entity;

import com.elnevex.socialize.SocializeEntity;

/**
 * A chat message between two players (sender and receiver are objectIds). state is 0 unread and
 * 1 read; type 0 is text.
 */
public class ChatMessage extends SocializeEntity {
	private String sender;
	private String receiver;
	private String content;
	private Integer state;
	private Integer type;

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

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// objectId and createdAt are read from the base entity rather than from this class's
		// fields.
		return "ChatMessage [objectId=" + getObjectId() + ", sender=" + sender + ", receiver=" + receiver
				+ ", content=" + content + ", state=" + state + ", type=" + type + ", createdAt=" + getCreatedAt() + "]";
	}
}
