package com.lorrolix.social.tasks;

import android.content.Context;

import com.lorrolix.common.OperationResult;
import com.lorrolix.socialize.SocializePlatformHelper;

import java.util.Map;

/**
 * Login chain, step 1: signs in on the platform and reads the signed-in profile into "user" (a
 * SocializeUser).
 */
public final class LoginTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		Context context = (Context) params.get("context");
		String platformName = (String) params.get("platformName");
		Answer login = new Answer();
		SocializePlatformHelper.login(context, platformName, login);
		OperationResult result = login.await();
		if (result.success) {
			Answer profile = new Answer();
			SocializePlatformHelper.getCurrUser(context, platformName, profile);
			result = profile.await();
			params.put("user", result.user);
		}
		report(params, result);
	}
}
