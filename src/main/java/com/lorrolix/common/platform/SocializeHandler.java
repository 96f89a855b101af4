/*
 * Runs social-network login, logout and friend fetching on the Android side through a Handler, so
 * the work happens on the thread owning the handler's Looper. login() packs an operation code
 * under the key "oper" into a Bundle and posts it. handleMessage switches on that code: 1 queues a
 * chain of social tasks, 2 clears the stored account and reports logout at once, and 3 queues a
 * friends query. The target network comes from the current language: SinaWeibo for "zh" and
 * Facebook otherwise, the same rule isLoggedIn uses.
 */
package com.lorrolix.common.platform;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.badlogic.gdx.Gdx;
import com.lorrolix.social.GameTags;
import com.lorrolix.social.tasks.ContentTask;
import com.lorrolix.social.tasks.FriendsTask;
import com.lorrolix.social.tasks.GetFriendsTask;
import com.lorrolix.social.tasks.LoginTask;
import com.lorrolix.social.tasks.LogoutTask;
import com.lorrolix.social.tasks.ProfileTask;
import com.lorrolix.social.tasks.ShareTask;
import com.lorrolix.social.tasks.SocialTaskRunner;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.utils.LocaleManager;
import com.elnevex.match3.GameConstants;
import com.elnevex.socialize.SocialService;

import java.util.HashMap;
import java.util.Map;

public final class SocializeHandler extends Handler
  implements SocialService
{
  private Activity activity;

  /**
   * The implicit Handler() constructor binds to the calling thread's Looper, so this must be built
   * on a thread that has one.
   */
  public SocializeHandler(Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean isLoggedIn() {
		// Logged in means the platform's stored data has a non-empty user id and an expiry time
		// not yet passed; when expiresTime equals the current millisecond it still counts as
		// logged in.
		String platformName = Facebook.NAME;
		if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
			platformName = SinaWeibo.NAME;
		}
		Platform p = ShareSDK.getPlatform(activity, platformName);
		p.SSOSetting(false);
		String userID = p.getDb().getUserId();
		if (userID != null && !"".equals(userID)) {
			long expiresTime = p.getDb().getExpiresTime();
			long cur = System.currentTimeMillis();
			return expiresTime >= cur;
		}
		return false;
	}

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    // A message without an oper entry reads as 0 and falls to default, doing nothing.
    int oper = message.getData().getInt("oper");
    switch (oper)
    {
    default:
    	break;
    case 1:// login
      Gdx.app.log(GameConstants.logTag, "SocializeHandler.innerLogin()");
      SocialTaskRunner loginRunner = new SocialTaskRunner();
      loginRunner.addTask(new LoginTask());
      loginRunner.addTask(new FriendsTask());
      loginRunner.addTask(new LogoutTask());
      loginRunner.addTask(new ShareTask());
      loginRunner.addTask(new ProfileTask());
      loginRunner.addTask(new ContentTask());
      Map<String,Object> loginParams = new HashMap<String,Object>();
      loginParams.put("context", this.activity);
      String loginPlatformName = Facebook.NAME;
  		if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
  			loginPlatformName = SinaWeibo.NAME;
  		}
      loginParams.put("platformName", loginPlatformName);
      // Seeded as a failure, so the map holds a failing outcome before any task has run.
      loginParams.put("result", Boolean.valueOf(false));
      loginParams.put("msg", "error");
      loginRunner.execute(loginParams);
      break;
    case 2:// logout
      Gdx.app.log(GameConstants.logTag, "SocializeHandler.innerLogout()");
      String logoutPlatformName = Facebook.NAME;
  		if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
  			logoutPlatformName = SinaWeibo.NAME;
  		}
      Gdx.app.log(GameTags.TAG, "SocializePlatformHelper.logout() - platformName=" + logoutPlatformName);
      Platform platform = ShareSDK.getPlatform(this.activity, logoutPlatformName);
      // The account is removed before the success result is built, so the callback always receives
      // success whatever removeAccount did.
      platform.SSOSetting(true);
      platform.removeAccount();
      OperationResult result = new OperationResult();
      result.success = true;
      result.message = "success";
      new LogoutCallback(this).onResult(result);
      break;
    case 3:// get friends
      Gdx.app.log(GameConstants.logTag, "SocializeHandler.innerGetFriends()");
      SocialTaskRunner friendsRunner = new SocialTaskRunner();
      friendsRunner.addTask(new GetFriendsTask());
      Map<String,Object> friendsParams = new HashMap<String,Object>();
      friendsParams.put("context", this);
      friendsParams.put("pageNum", Integer.valueOf(0));
      friendsParams.put("pageSize", Integer.valueOf(50));
      friendsRunner.execute(friendsParams);
    }
  }

@Override
public final void login() {
	   Bundle bundle = new Bundle();
	   bundle.putInt("oper", 1);
	   Message loginMessage = new Message();
	   loginMessage.setData(bundle);
	   sendMessage(loginMessage);
	}


}
