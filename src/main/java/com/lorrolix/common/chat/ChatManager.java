package com.lorrolix.common.chat;

import android.app.Activity;
import android.util.Log;

import com.elnevex.socialize.SocialUser;
import com.elnevex.socialize.bmob.entity.LatelyChat;
import com.elnevex.socialize.chat.LatelyChatStore;
import com.lorrolix.common.services.AchievementService;

/**
 * Opens a chat between two users: the conversation becomes the owner's latest with the partner in
 * the recent-chat list. The game has no chat screen of its own beyond that list.
 */
public final class ChatManager implements AchievementService {
	public static String TAG = "chat";

	public ChatManager(Activity activity) {
	}

	@Override
	public void openChat(SocialUser me, SocialUser other) {
		LatelyChat chat = new LatelyChat();
		// The owner is the sender and the partner the receiver, as the recent-chat list reads them.
		chat.setSender(me.getObjectId());
		chat.setReceiver(other.getObjectId());
		chat.setContent("");
		LatelyChatStore.save(chat);
		Log.d(TAG, "openChat() - " + me.getObjectId() + " with " + other.getObjectId());
	}
}
