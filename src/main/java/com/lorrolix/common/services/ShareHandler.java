package com.lorrolix.common.services;

import android.app.Activity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.lorrolix.common.platform.ShareSender;
import com.lorrolix.common.utils.LocaleManager;

/**
 * Shares on the same platform as sign-in: Sina Weibo when the language is "zh", Facebook otherwise.
 */
public final class ShareHandler implements ShareService {
	private Activity activity;

	public ShareHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void share(String text, String imagePath) {
		String platformName = Facebook.NAME;
		if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
			platformName = SinaWeibo.NAME;
		}
		ShareSender.share(activity, platformName, text, imagePath, null);
	}
}
