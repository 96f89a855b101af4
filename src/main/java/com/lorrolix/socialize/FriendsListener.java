/*
 * Handles one page of a ShareSDK friend-list request and pages through the rest. Each Facebook
 * page is parsed into SocializeUser objects, appended to the shared friends list and passed to the
 * callback; a full page then issues a new request for pageNum + 1 with the same list and callback,
 * and a short or empty page ends paging with onFinished. Each page gets a fresh listener, which is
 * why it holds every argument needed to issue the next request.
 */
package com.lorrolix.socialize;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.badlogic.gdx.Gdx;
import com.lorrolix.socialize.FriendsCallback;
import com.lorrolix.social.GameTags;
import com.elnevex.socialize.SocialUser;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FriendsListener implements PlatformActionListener {
	/**
	 * Accumulator shared by all pages of one listing; the same instance is passed on to each
	 * follow-up request.
	 */
	private final List friends;
	private final FriendsCallback callback;
	private final int pageSize;
	private final int pageNum;
	private final Context context;
	private final String platformName;
	FriendsListener(List friends, FriendsCallback callback, int pageSize,
			int pageNum,Context context,String platformName) {
		this.friends=friends;
		this.callback=callback;
		this.pageSize=pageSize;
		this.pageNum=pageNum;
		this.context=context;
		this.platformName=platformName;
	}
	@Override
	public final void onCancel(Platform platform, int action) {
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.getFriends.onCancel() - platform="+platform+",action="+action);
	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.getFriends.onComplete() - platform="+platform+",action="+action);
		// -- action 2: friend list received
		if (action == 2) {
			// Only Facebook responses are parsed; other platforms end without any callback. A
			// missing or empty "data" list is an empty last page and finishes the list.
			if (Facebook.NAME.equals(platform.getName())) {
				List dataList = (List) res.get("data");
				if (dataList != null && dataList.size() > 0) {
					Gdx.app.log(GameTags.TAG, "onComplete() - dataList.size="
							+ dataList.size());
					List<SocialUser> page = new ArrayList<SocialUser>();
					for (Object o : dataList) {
						SocializeUser su = new SocializeUser();
						Map<String, Object> friend = (Map<String, Object>) o;
						su.setChannalUserId((String) friend.get("id"));
						su.setUsername((String) friend.get("username"));
						String gender = (String) friend.get("gender");
						su.setGender("male".equalsIgnoreCase(gender) ? 0
								: "female".equalsIgnoreCase(gender) ? 1 : -1);
						su.setFirstName((String) friend.get("first_name"));
						su.setLastName((String) friend.get("last_name"));
						su.setDisplayName((String) friend.get("name"));
						Map<String, Object> d = null;
						Map<String, Object> picture = (Map<String, Object>) friend
								.get("picture");
						if (picture != null) {
							d = (Map<String, Object>) picture.get("data");
							if (d != null) {
								su.setHeadPicUrl((String) d.get("url"));
							}
						}
						page.add(su);
					}
					// Example with pageSize 20: a page of 20 adds 20 friends and requests page
					// pageNum + 1; a next page of 7 adds 7, reports them and calls onFinished.
					friends.addAll(page);
					if (callback != null && page.size() > 0) {
						callback.onFriendsLoaded(page);
					}
					// A page of exactly pageSize cannot be told apart from more to come, so when
					// the total is a multiple of pageSize one extra request returns an empty list
					// and finishes through the else branch.
					if (dataList.size() < pageSize) {
						if (callback != null) {
							callback.onFinished();
						}
						return;
					}
					// -- a full page came back, fetch the next one
					SocializePlatformHelper.getFriends(pageSize,
							pageNum + 1, friends, context, platformName,callback);
				} else if (callback != null) {
					callback.onFinished();
				}
			}
		}
	}

	@Override
	public final void onError(Platform platform, int action, Throwable t) {
		Log.e(GameTags.TAG, "onError() - platform=" + platform + ",action="
				+ action + ",t="+t.getMessage(),t);
	}
}
