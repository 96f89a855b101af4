package com.elnevex.socialize;

/**
 * A row of the backend: its id and creation time ("yyyy-MM-dd HH:mm:ss"), both set by the backend.
 */
public abstract class SocializeEntity {
	private String objectId;
	private String createdAt;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
}
