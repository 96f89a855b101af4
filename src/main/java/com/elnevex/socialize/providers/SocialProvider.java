package com.elnevex.socialize.providers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.elnevex.socialize.bmob.entity.SocializeUser;

/**
 * Holds the signed-in player. The player is kept in the game's preferences, so a restart finds
 * them again; it is read on first use, once the game has started.
 */
public final class SocialProvider {
	private static final String PREFERENCES = "socialize";
	private static final String KEY = "currentUser";
	private SocializeUser currentUser;
	private boolean loaded;

	public synchronized SocializeUser getCurrentUser() {
		if (!loaded && Gdx.app != null) {
			loaded = true;
			String json = preferences().getString(KEY, null);
			if (json != null) {
				currentUser = new Json().fromJson(SocializeUser.class, json);
			}
		}
		return currentUser;
	}

	/** Sets and keeps the signed-in player; null forgets them. */
	public synchronized void setCurrentUser(SocializeUser user) {
		currentUser = user;
		loaded = true;
		if (Gdx.app != null) {
			Preferences prefs = preferences();
			if (user == null) {
				prefs.remove(KEY);
			} else {
				prefs.putString(KEY, new Json().toJson(user));
			}
			prefs.flush();
		}
	}

	private static Preferences preferences() {
		return Gdx.app.getPreferences(PREFERENCES);
	}
}
