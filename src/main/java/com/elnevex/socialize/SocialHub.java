package com.elnevex.socialize;

import com.elnevex.socialize.providers.SocialProvider;
import com.elnevex.socialize.providers.SocialRouter;
import com.lorrolix.common.ResultCallback;

/**
 * The social services the host sets up (MainActivity) and the menu that receives sign-in results.
 * Each stays null where no host set it.
 */
public final class SocialHub {
	public static SocialService socializeHandler;
	public static SocialProvider socialProvider;
	public static SocialRouter socialRouter;
	/** Receives the login chain's result. */
	public static ResultCallback menuScreen;
	public static LogoutListener logoutListener;

	public interface LogoutListener {
		void onLogout();
	}
}
