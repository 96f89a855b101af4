/*
 * Starts the chat screen for two players, passing each one's objectId and display name as extras
 * under ChatActivity's keys. The stored activity is the context for the intent and the one that
 * starts it.
 */
package com.lorrolix.common.chat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.elnevex.socialize.SocialUser;
import com.lorrolix.common.services.ChatService;

/**
 * Opens a chat between two users: starts the ChatActivity that shows and sends the messages
 * between them.
 */
public final class ChatManager implements ChatService {
	public static String TAG = "chat";
	private Activity activity;

	public ChatManager(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void openChat(SocialUser me, SocialUser other) {
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra(ChatActivity.ME, me.getObjectId());
		intent.putExtra(ChatActivity.ME_NAME, me.getDisplayName());
		intent.putExtra(ChatActivity.OTHER, other.getObjectId());
		intent.putExtra(ChatActivity.OTHER_NAME, other.getDisplayName());
		activity.startActivity(intent);
		// Logged after the start request, with only the two objectIds.
		Log.d(TAG, "openChat() - " + me.getObjectId() + " with " + other.getObjectId());
	}
}
