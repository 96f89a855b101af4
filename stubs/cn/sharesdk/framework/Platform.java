/*
 * Stand-in for a ShareSDK platform (see ShareSDK). Sign-in takes the account that the Java system
 * properties "signin.id" and "signin.name" name; with no "signin.id" set, authorize() answers an
 * error, so the game stays logged out. Sharing completes without sending anything. Answers go to
 * the listener at once.
 */
package cn.sharesdk.framework;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class Platform {
	private static final int AUTHORIZE = 1;
	private static final int FRIENDS = 2;
	private static final int USER_INFO = 8;
	private static final int SHARE = 9;
	/** How long a sign-in stays valid. */
	private static final long TOKEN_LIFETIME = 24L * 60 * 60 * 1000;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void SSOSetting(boolean disabled) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void removeAccount() {
		db.userId = null;
		db.userName = null;
		db.expiresTime = 0;
	}

	public void authorize() {
		String id = System.getProperty("signin.id");
		if (id == null || id.isEmpty()) {
			error(AUTHORIZE, new IllegalStateException("no account to sign in"));
			return;
		}
		db.userId = id;
		db.userName = System.getProperty("signin.name", id);
		db.expiresTime = System.currentTimeMillis() + TOKEN_LIFETIME;
		if (listener != null) {
			listener.onComplete(this, AUTHORIZE, new HashMap<String, Object>());
		}
	}

	/** Answers the signed-in user's profile; the id asked for is the signed-in one or null. */
	public void showUser(String userId) {
		if (db.userId == null || (userId != null && !userId.equals(db.userId))) {
			error(USER_INFO, new IllegalStateException("user not signed in: " + userId));
			return;
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("id", db.userId);
		res.put("name", db.userName);
		res.put("screen_name", db.userName);
		res.put("first_name", db.userName);
		res.put("last_name", "");
		if (listener != null) {
			listener.onComplete(this, USER_INFO, res);
		}
	}

	/** The stand-in account has no friends: the list comes back empty. */
	public void listFriend(int count, int page, String account) {
		if (db.userId == null) {
			error(FRIENDS, new IllegalStateException("not signed in"));
			return;
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("data", new ArrayList<Object>());
		if (listener != null) {
			listener.onComplete(this, FRIENDS, res);
		}
	}

	/** Completes without sending; an image that is not there is an error. */
	public void share(ShareParams params) {
		if (params.imagePath != null && !new File(params.imagePath).isFile()) {
			error(SHARE, new FileNotFoundException(params.imagePath));
			return;
		}
		if (listener != null) {
			listener.onComplete(this, SHARE, new HashMap<String, Object>());
		}
	}

	private void error(int action, Throwable t) {
		if (listener != null) {
			listener.onError(this, action, t);
		}
	}

	@Override
	public String toString() {
		return "Platform[" + name + "]";
	}

	/** What a share sends. */
	public static class ShareParams {
		String text;
		String imagePath;

		public void setText(String text) {
			this.text = text;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}
	}
}
