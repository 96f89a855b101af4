package com.lorrolix.social.tasks;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.Map;

/**
 * Login chain, step 3: when signing in or joining failed, removes the platform account, so the game
 * stays logged out.
 */
public final class LogoutTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		if (succeeded(params)) {
			return;
		}
		Platform platform = ShareSDK.getPlatform((Context) params.get("context"), (String) params.get("platformName"));
		platform.removeAccount();
	}
}
