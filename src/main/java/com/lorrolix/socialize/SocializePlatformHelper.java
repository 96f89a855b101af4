/*
 * Static entry points that start ShareSDK operations on a named platform and leave the
 * asynchronous answer to a listener: getFriends to FriendsListener, login to LoginListener,
 * getCurrUser to CurrUserListener. Each call looks up the platform, enables SSO and replaces its
 * action listener before starting work, so only the latest request's listener receives that
 * platform's events. login and getCurrUser seed a failure result that their listener upgrades on
 * success.
 */
package com.lorrolix.socialize;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.socialize.FriendsCallback;
import com.lorrolix.social.GameTags;
import com.elnevex.socialize.SocialUser;

import java.util.List;

public final class SocializePlatformHelper {
	public static void getFriends(int pageSize,int pageNum,List<SocialUser> friends, Context context,final String platformName,FriendsCallback callback){
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.getFriends() - pageSize="+pageSize+",pageNum="+pageNum+",platformName="+platformName);
		Platform platform=ShareSDK.getPlatform(context, platformName);
		platform.SSOSetting(true);
		platform.setPlatformActionListener(new FriendsListener(friends, callback, pageSize, pageNum, context, platformName));
		String platformId=platform.getDb().getUserId();
		// A null or empty stored user id means no authorization yet; authorize is started and
		// listFriend is issued straight after without waiting for it.
		if (platformId == null || "".equals(platformId)) {
			platform.authorize();
		}
		// FriendsListener calls this method again with pageNum + 1 after each full page, reusing
		// the same friends list.
		platform.listFriend(pageSize, pageNum, null);
	}
	public static void login(Context context,String platformName,ResultCallback callback){
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.login() - context="+context+",platformName="+platformName);
		Platform platform=ShareSDK.getPlatform(context, platformName);
		platform.SSOSetting(true);
		OperationResult result=new OperationResult();
		result.success = false;
		result.message = "error";
		platform.setPlatformActionListener(new LoginListener(callback, result));
		platform.authorize();
	}
	public static void getCurrUser(Context context,String platformName,ResultCallback callback){
		Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.getCurrUser() - context="+context+",platformName="+platformName);
		Platform platform=ShareSDK.getPlatform(context, platformName);
		platform.SSOSetting(true);
		OperationResult result=new OperationResult();
		result.success = false;
		result.message = "error";
		platform.setPlatformActionListener(new CurrUserListener(callback, result));
		String userId=platform.getDb().getUserId();
		Gdx.app.log(GameTags.TAG, "getCurrUser() - userId="+userId);
		if (userId != null && !"".equals(userId)) {
			platform.showUser(userId);
		} else {
			// -- not authorized,authorize now
			platform.authorize();
			// showUser(null) follows authorize at once; CurrUserListener ignores the authorization
			// completion and acts only on the user-info response (action 8).
			platform.showUser(null);
		}
	}
}
