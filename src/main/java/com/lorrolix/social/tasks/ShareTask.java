package com.lorrolix.social.tasks;

import android.content.Context;

import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.OnlineConfigUtil;

import java.io.File;
import java.util.Map;

/**
 * Login chain, step 4: a newly registered player shares the auto-share image that MainActivity
 * writes (files/autoShare.png) with the configured share text.
 */
public final class ShareTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		if (!succeeded(params) || !Boolean.TRUE.equals(params.get("registered")) || LorroLix.share == null) {
			return;
		}
		File image = new File(((Context) params.get("context")).getFilesDir(), "autoShare.png");
		String text = OnlineConfigUtil.getValue("SHARE_CONTENT");
		if (text != null && image.isFile()) {
			LorroLix.share.share(text, image.getAbsolutePath());
		}
	}
}
