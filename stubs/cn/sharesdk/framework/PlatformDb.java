/*
 * Stand-in for ShareSDK's per-platform account store (see ShareSDK): the signed-in user id and
 * when its token expires.
 */
package cn.sharesdk.framework;

public class PlatformDb {
	String userId;
	String userName;
	long expiresTime;

	public String getUserId() {
		return userId;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
