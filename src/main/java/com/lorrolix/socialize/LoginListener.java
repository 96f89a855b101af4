/*
 * Reports the outcome of a ShareSDK authorization through a ResultCallback and the OperationResult
 * that SocializePlatformHelper.login seeds with success=false and message "error". Completion with
 * action 1 marks success; cancel and error change only the message, so they report failure.
 * Completions with any other action code are ignored.
 */
package com.lorrolix.socialize;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.social.GameTags;

import java.util.HashMap;

final class LoginListener implements PlatformActionListener {
	private final ResultCallback callback;
	private final OperationResult result;
	LoginListener(ResultCallback callback, OperationResult result) {
		this.callback=callback;
		this.result=result;
	}
	@Override
	public final void onCancel(Platform platform, int action) {
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.login.onCancel() - platform="+platform+",action="+action);
		if (callback != null) {
			result.message = "You canceled!";
			callback.onResult(result);
		}
	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.login.onComplete() - platform="+platform+",action="+action);
		// -- action 1: authorization finished
		if (action == 1) {
			Gdx.app.log(
					GameTags.TAG,
					"login success,res=" + res
			);
			if (callback != null) {
				// The response map is only logged; no user data is put on the result.
				result.success = true;
				result.message = "success";
				callback.onResult(result);
			}
		}
	}

	@Override
	public final void onError(Platform platform, int action, Throwable t) {
		Log.e(GameTags.TAG, "SocializePlatformHelper.login.onError() - platform="
				+ platform + ",action=" + action + ",t="+t.getMessage(),t);
		if (callback != null) {
			result.message = "Network error!";
			callback.onResult(result);
		}
	}
}
