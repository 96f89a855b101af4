package com.elnevex.socialize.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.elnevex.socialize.bmob.entity.LatelyChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Each player's recent conversations, kept on the device in the game's preferences: one entry per
 * partner (sender = the owner, receiver = the partner) holding the last message.
 */
public final class LatelyChatStore {
	private static final String PREFERENCES = "latelyChats";

	/** The owner's recent conversations, in a list the caller may change. */
	public static synchronized List<LatelyChat> getLatelyChats(String ownerId) {
		String json = preferences().getString(ownerId, null);
		if (json == null) {
			return new ArrayList<LatelyChat>();
		}
		return new Json().fromJson(ArrayList.class, LatelyChat.class, json);
	}

	/** Keeps the chat as its sender's latest conversation with its receiver; createdAt defaults to now. */
	public static synchronized void save(LatelyChat chat) {
		if (chat.getCreatedAt() == null) {
			chat.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}
		List<LatelyChat> chats = getLatelyChats(chat.getSender());
		for (Iterator<LatelyChat> it = chats.iterator(); it.hasNext();) {
			if (it.next().getReceiver().equals(chat.getReceiver())) {
				it.remove();
			}
		}
		chats.add(chat);
		Preferences prefs = preferences();
		prefs.putString(chat.getSender(), new Json().toJson(chats, ArrayList.class, LatelyChat.class));
		prefs.flush();
	}

	private static Preferences preferences() {
		return Gdx.app.getPreferences(PREFERENCES);
	}
}
