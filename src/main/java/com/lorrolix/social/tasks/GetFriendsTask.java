/*
 * Blocks the runner's worker thread on a one-count latch that the callback's onFinished releases,
 * for at most TIMEOUT_SECONDS. It never reads the chain's earlier "result", and it overwrites
 * "result" and "msg" with its own outcome.
 */
package com.lorrolix.social.tasks;

import android.content.Context;

import com.elnevex.socialize.SocialUser;
import com.lorrolix.socialize.FriendsCallback;
import com.lorrolix.socialize.SocializePlatformHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Friends chain: loads the platform friend list, "pageSize" a page from page "pageNum", into
 * "friends"; "result" tells whether the whole list arrived.
 */
public final class GetFriendsTask extends SocialTask {
	@Override
	public void run(Map<String, Object> params) {
		final CountDownLatch finished = new CountDownLatch(1);
		List<SocialUser> friends = new ArrayList<SocialUser>();
		SocializePlatformHelper.getFriends((Integer) params.get("pageSize"), (Integer) params.get("pageNum"), friends,
				(Context) params.get("context"), (String) params.get("platformName"), new FriendsCallback() {
					@Override
					public void onFriendsLoaded(List<SocialUser> page) {
					}

					@Override
					public void onFinished() {
						finished.countDown();
					}
				});
		boolean done = false;
		try {
			// await returns false when the time runs out first, which becomes result false and msg
			// "timeout".
			done = finished.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			// Restoring the flag leaves done false, and a later latch wait on this thread then
			// throws at once.
			Thread.currentThread().interrupt();
		}
		// The list is stored even on timeout, holding whatever it contains at that moment.
		params.put("friends", friends);
		params.put("result", Boolean.valueOf(done));
		params.put("msg", done ? "success" : "timeout");
	}
}
