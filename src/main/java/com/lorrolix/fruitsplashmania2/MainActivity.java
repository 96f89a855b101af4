/*
 * Android entry point that fills the shared LorroLix and SocialHub static fields with platform
 * services, then runs the MatchGame libGDX game inside this activity. onCreate sets up push and
 * registers the notification listener before the superclass call. It then sets up the SDKs,
 * service handlers, billing with its product ids, and the server address table, and only after
 * that builds the game view. Push messages arrive through onNotificationReceive and become system
 * notifications whose tap opens ClickReceiver. onActivityResult gives billing the first chance at
 * results, and onDestroy unregisters the listener and disposes billing.
 */
package com.lorrolix.fruitsplashmania2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.abc.abc.ClickReceiver;
import com.abc.abc.ListenerManager;
import com.abc.abc.PushDemoReceiver;
import com.abc.abc.PushModel;
import com.abc.abc.WindowView;
import com.abc.abc.util.Util;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.ads.AdsDelegate;
import com.lorrolix.common.leaderboard.LeaderboardManager;
import com.lorrolix.common.billing.BillingManager;
import com.lorrolix.common.platform.PlatformInitializer;
import com.lorrolix.common.chat.ChatManager;
import com.lorrolix.common.entity.GameDataEntity;
import com.lorrolix.common.services.ShareHandler;
import com.lorrolix.common.platform.LevelEventReporter;
import com.lorrolix.common.services.ThumbnailHandler;
import com.lorrolix.common.services.PlatformAdapter;
import com.lorrolix.common.services.NetworkHandler;
import com.lorrolix.common.services.ShareImageHelper;
import com.lorrolix.common.platform.SocializeHandler;
import com.lorrolix.common.utils.UrlBuilder;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.MatchGame;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.providers.SocialProvider;
import com.elnevex.socialize.providers.SocialRouter;
import com.igexin.sdk.PushManager;
import com.savegame.SavesRestoring;
import com.umeng.analytics.a.a;
import com.umeng.analytics.f;
import com.umeng.message.PushAgent;
import com.umeng.update.c;

import java.io.File;
import java.util.Arrays;

public class MainActivity extends AndroidApplication implements
        PushDemoReceiver.NotificationListener
{
	
	/**
	 * This field is static, so it outlives any single activity instance; each call to setView
	 * replaces it.
	 */
	public static  WindowView windowView;

	public void setView()
	{
		PushManager.getInstance().initialize(this.getApplicationContext());
		windowView = new WindowView(this);
	}

	/**
	 * 
	 * 收到推送后在通知栏显示消息提示，点击消息时把url等信息交给ClickReceiver处理。
	 * 
	 */
	@SuppressWarnings("deprecation")
	public void showNotification(String notificationTitle,
			String notificationText, String url, String type, PushModel pm)
	{

		NotificationManager manager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder pushNotifition;
		// From Android 8 a notification without a channel is not shown.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
			pushNotifition = new Notification.Builder(this, "push");
		} else {
			pushNotifition = new Notification.Builder(this);
		}

		// A tap launches ClickReceiver as an activity, carrying the url plus the task and message
		// ids from the push model.
		Intent intent = new Intent(this, ClickReceiver.class);
		intent.putExtra("url", url);
		intent.putExtra("getTaskid", pm.getTaskid());
		intent.putExtra("getMessageid", pm.getMessageid());
		// Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
		// PendingIntent, whose extras are overwritten by the latest message.
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		pushNotifition.setContentIntent(pi)
				.setSmallIcon(com.lorrolix.fruitsplashmania2mod.R.drawable.ic_action_search)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setContentTitle(notificationTitle)
				.setContentText(notificationText);
		// getNotification is the deprecated builder call, hence the SuppressWarnings on this
		// method. The defaults field then asks only for the default sound.
		Notification notification = pushNotifition.getNotification();
		notification.defaults = Notification.DEFAULT_SOUND;

		// 已安装游戏盒且消息类型为box时不显示通知
		if (Util.checkApkExist(this, "com.m4399.gamecenter")
				&& type.equals("box"))
		{
			// The notification is built but dropped here, and no feedback is sent for it. Type is
			// only read when that package is installed, so a null type throws only in that case.
			return;
		}
		else
		{
			// 回执
			PushManager.getInstance().sendFeedbackMessage(this,
					pm.getTaskid(), pm.getMessageid(), 90002);
			// The fixed id 110 makes each new push replace the one already shown instead of
			// stacking.
			manager.notify(110, notification);
		}

	}

	private void registNotification()
	{
		// The contains check stops the same activity from being registered twice.
		if (!ListenerManager.notificationListener.contains(this))
		{
			ListenerManager.notificationListener.add(this);
		}

	}

	@Override
	public void onNotificationReceive(String title, String content, String url,
			String type, PushModel pm)
	{
		showNotification(title, content, url, type, pm);

	}
	
	@Override
	protected void onActivityResult(int request, int response, Intent data)
	{
		Log.d(GameConstants.logTag, "onActivityResult(" + request + "," + response + "," + data);
		// Billing gets the first claim on every result. The null check covers the time before
		// onCreate sets billing and after onDestroy clears it.
		boolean handled=LorroLix.billing!=null && LorroLix.billing.handleActivityResult(request, response, data);
		if(!handled){
			super.onActivityResult(request, response, data);
		}else{
			Log.d(GameConstants.logTag, "onActivityResult handled by IABUtil.");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setView();

		registNotification();

		SavesRestoring.DoSmth(this);

		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);

		/**
		 * 初始化umeng sdk
		 */
		a.c(this);
		try {
			PushAgent mPushAgent = PushAgent.getInstance(this);
			mPushAgent.onAppStart();
			mPushAgent.enable();

		} catch (Exception e) {
			e.printStackTrace();
		}

		//友盟自动更新组件
		try{
			c.a(this);
		}catch (Exception e) {
			e.printStackTrace();
		} 

		//广告
		AdsDelegate delegate=new AdsDelegate(this);
		// One AdsDelegate serves as both the ad provider and the rewarded-ads handler, so both
		// fields share its state.
		LorroLix.adProvider=delegate;
		LorroLix.rewardedAds = delegate;
		
		//分享
		LorroLix.share=new ShareHandler(this);
		
		//缩略图
		LorroLix.thumbnails=new ThumbnailHandler();
		
		//网络
		LorroLix.network=new NetworkHandler(this);
		
		LorroLix.chat=new ChatManager(this);
		
		//排行榜
		LorroLix.leaderboards=new LeaderboardManager(this);
		
		LorroLix.analytics=new LevelEventReporter(this);
		
		//内购
		LorroLix.billing=new BillingManager(this, "", 
			Arrays.asList("fls2_coins1", "fls2_coins2", "fls2_coins3", "fls2_coins4", "fls2_coins5", "fls2_coins6"));
		
		//服务地址
		GameDataEntity gameData = new GameDataEntity();
		// All addresses are built by UrlBuilder and stored on one GameDataEntity, which is
		// published to LorroLix.gameData only after every entry is set.
		gameData.setPrimaryUrl(UrlBuilder.build(""));
		gameData.setSecondaryUrl(UrlBuilder.build(""));
		gameData.putUrl("URL_USER",UrlBuilder.build(""));
		gameData.putUrl("URL_LEVEL_DATA",UrlBuilder.build(""));
		gameData.putUrl("URL_BATCH",UrlBuilder.build(""));
		gameData.putUrl("URL_ONLINE_CONFIG",UrlBuilder.build(""));
		gameData.putUrl("URL_RECOMMEND_GAME",UrlBuilder.build(""));
		gameData.putUrl("URL_CHAT_MESSAGE",UrlBuilder.build(""));
		gameData.putUrl("URL_AD_GAME",UrlBuilder.build(""));
		LorroLix.gameData = gameData;
		
		SocialHub.socializeHandler=new SocializeHandler(this);
		SocialHub.socialProvider=new SocialProvider();
		// The router wraps the provider created just above, so these two lines must stay in this
		// order.
		SocialHub.socialRouter=new SocialRouter(SocialHub.socialProvider);
		
		try{
			// The share image is created only when this file is absent from the app's files
			// directory, and any failure only prints a stack trace.
			String autoShareImagePath=getFilesDir().getAbsolutePath()+"/autoShare.png";
			File f=new  File(autoShareImagePath);
			if(!f.exists()){
				ShareImageHelper.createAutoShareImage(this);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		PlatformInitializer.init(new PlatformAdapter());
		// initializeForView builds the libGDX view for MatchGame with a default configuration; the
		// view is not shown until setContentView below.
		View view = initializeForView(new MatchGame(),config);
		if (LorroLix.adProvider!=null)
		{
			// The full-screen ad is requested before the game view is attached.
			LorroLix.adProvider.showFullScreenAd();
		}
		setContentView(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the listener stops push callbacks from reaching a destroyed activity. Setting
		// billing to null makes onActivityResult fall back to the default handling.
		ListenerManager.notificationListener.remove(this);
		if(LorroLix.billing!=null){
			LorroLix.billing.dispose();
		}
		LorroLix.billing=null;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.b(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
