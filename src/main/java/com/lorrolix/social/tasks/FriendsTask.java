package com.lorrolix.social.tasks;

import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.SocializeUser;
import com.lorrolix.common.OperationResult;

import java.util.Map;

/**
 * Login chain, step 2: joins the signed-in account to the game's players (the leaderboard and chat
 * partners): "user" becomes the stored player with that channel user id, registered when new
 * ("registered" is then true).
 */
public final class FriendsTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		if (!succeeded(params)) {
			return;
		}
		SocializeUser account = (SocializeUser) params.get("user");
		Answer found = new Answer();
		BmobHelper.getBmobUserByChannalUserId(account.getChannalUserId(), found);
		OperationResult result = found.await();
		if (result.success && result.data == null) {
			Answer registered = new Answer();
			BmobHelper.register(account, registered);
			result = registered.await();
			params.put("registered", Boolean.valueOf(result.success));
		}
		if (result.success) {
			params.put("user", result.data);
		} else {
			report(params, result);
		}
	}
}
