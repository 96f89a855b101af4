/*
 * Turns a ShareSDK user-info response into a SocializeUser and delivers it through the
 * OperationResult that SocializePlatformHelper.getCurrUser seeds with success=false and message
 * "error". Cancel and error change only the message, so those paths report failure, while a Sina
 * Weibo or Facebook info response fills in the user and sets success=true. Responses for other
 * actions or other platforms deliver nothing to the callback.
 */
package com.lorrolix.socialize;

import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.social.GameTags;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.HashMap;
import java.util.Map;

final class CurrUserListener implements PlatformActionListener {
	private final ResultCallback callback;
	private final OperationResult result;
	CurrUserListener(ResultCallback callback, OperationResult result) {
		this.callback=callback;
		this.result=result;
	}
	@Override
	public final void onCancel(Platform platform, int action) {
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.getCurrUser.onCancel() - platform="+platform+",action="+action);
		if (callback != null) {
			result.message = "You canceled!";
			callback.onResult(result);
		}
	}
	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Log.i(GameTags.TAG, "SocializePlatformHelper.getCurrUser.onComplete() - platform="+platform+",action="+action+",res="+res);
		// -- action 8: user info received
		if (action == 8) {
			if (SinaWeibo.NAME.equals(platform.getName())) {
				SocializeUser su = new SocializeUser();
				// Weibo users are tagged with channel code "1" here and Facebook users with "2"
				// below.
				su.setChannalCode("1");
				// The id is converted with toString, so a non-string id still becomes text; a
				// missing id gives null.
				su.setChannalUserId(res.get("id") != null ? res.get("id")
						.toString() : null);
				su.setUsername((String) res.get("name"));
				String gender = (String) res.get("gender");
				// Gender maps "m" to 0, "f" to 1 and anything else, null included, to -1; the
				// compare ignores case, so "F" gives 1.
				su.setGender("m".equalsIgnoreCase(gender) ? 0 : "f"
						.equalsIgnoreCase(gender) ? 1 : -1);
				su.setFirstName("");
				su.setLastName("");
				su.setDisplayName((String) res.get("screen_name"));
				su.setHeadPicUrl((String) res.get("profile_image_url"));
				// The picture file name reuses the channel user id, so it is null whenever the id
				// is missing.
				su.setHeadPicFileName(su.getChannalUserId());
				if (callback != null) {
					result.success = true;
					result.message = "success";
					result.user = (su);
					callback.onResult(result);
				}
				Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.getCurrUser() - user="+su);
			} else if (Facebook.NAME.equals(platform.getName())) {
				SocializeUser su = new SocializeUser();
				su.setChannalCode("2");
				su.setChannalUserId((String) res.get("id"));
				su.setUsername((String) res.get("name"));
				String gender = (String) res.get("gender");
				// Facebook spells gender out: "male" gives 0, "female" gives 1, anything else -1.
				su.setGender("male".equalsIgnoreCase(gender) ? 0 : "female"
						.equalsIgnoreCase(gender) ? 1 : -1);
				su.setFirstName((String) res.get("first_name"));
				su.setLastName((String) res.get("last_name"));
				su.setDisplayName((String) res.get("first_name"));
				Map<String, Object> d = null;
				// The picture URL sits at picture.data.url; if either level is missing the user is
				// returned without a head picture URL.
				Map<String, Object> picture = (Map<String, Object>) res
						.get("picture");
				if (picture != null) {
					d = (Map<String, Object>) picture.get("data");
					if (d != null) {
						su.setHeadPicUrl((String) d.get("url"));
					}
				}
				su.setHeadPicFileName(su.getChannalUserId());
				if (callback != null) {
					result.success = true;
					result.message = "success";
					result.user = (su);
					callback.onResult(result);
				}
			}
		}
	}
	@Override
	public final void onError(Platform platform, int action, Throwable t) {
		Log.e(GameTags.TAG, "SocializePlatformHelper.getCurrUser.onError() - platform="+platform+",action="+action+",t="+t.getMessage(),t);
		if (callback != null) {
			// Network-style failure is reported with success still false from the seeded result.
			result.message = "Network error!";
			callback.onResult(result);
		}
	}
}
