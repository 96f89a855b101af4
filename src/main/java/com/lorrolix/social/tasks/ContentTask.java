package com.lorrolix.social.tasks;

import com.elnevex.socialize.SocialHub;
import com.lorrolix.common.OperationResult;

import java.util.Map;

/**
 * Login chain, last step: reports the outcome ("result", "msg", and the player) to the menu.
 */
public final class ContentTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		OperationResult result = new OperationResult();
		result.success = succeeded(params);
		result.message = (String) params.get("msg");
		if (result.success) {
			result.user = params.get("user");
		}
		if (SocialHub.menuScreen != null) {
			SocialHub.menuScreen.onResult(result);
		}
	}
}
