package com.elnevex.socialize;

/**
 * The sign-in session: whether a player is signed in, and starting the sign-in.
 */
public interface SocialService {
	boolean isLoggedIn();

	void login();
}
