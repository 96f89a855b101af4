/*
 * Shares text and an image on a named ShareSDK platform: it fills a ShareContext, copies its text
 * and image path into the platform's share parameters, and starts the share.
 */
package com.lorrolix.common.platform;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.social.GameTags;

/**
 * Shares a text and an image through ShareSDK. The result goes to the callback, which may be null.
 */
public final class ShareSender {
	public static void share(Context context, String platformName, String text, String imagePath, ResultCallback callback) {
		ShareContext shareContext = new ShareContext();
		shareContext.setContext(context);
		shareContext.setText(text);
		shareContext.imagePath = imagePath;
		shareContext.useDefaultIcon();
		Gdx.app.log(GameTags.TAG, "share() - platformName=" + platformName + "," + shareContext);
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(shareContext.text);
		params.setImagePath(shareContext.imagePath);
		Platform platform = ShareSDK.getPlatform(context, platformName);
		OperationResult result = new OperationResult();
		// The result starts as failed and is handed with the callback to the ShareListener; this
		// method itself never calls the callback.
		result.success = false;
		platform.setPlatformActionListener(new ShareListener(result, callback));
		platform.share(params);
	}
}
