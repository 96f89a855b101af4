package com.lorrolix.social.tasks;

import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.Map;

/**
 * Login chain, step 5: makes the joined player the signed-in one (SocialProvider).
 */
public final class ProfileTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		if (succeeded(params) && SocialHub.socialProvider != null) {
			SocialHub.socialProvider.setCurrentUser((SocializeUser) params.get("user"));
		}
	}
}
