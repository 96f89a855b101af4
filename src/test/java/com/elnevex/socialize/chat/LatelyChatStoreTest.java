package com.elnevex.socialize.chat;

import static org.junit.Assert.assertEquals;

import com.elnevex.socialize.SocialTestHost;
import com.elnevex.socialize.bmob.entity.LatelyChat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.List;

public class LatelyChatStoreTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static void save(String owner, String partner, String content) {
		LatelyChat c = new LatelyChat();
		c.setSender(owner);
		c.setReceiver(partner);
		c.setContent(content);
		LatelyChatStore.save(c);
	}

	@Test
	public void keepsEachPlayersLatestConversationPerPartner() {
		SocialTestHost.install(dir.getRoot());
		save("me", "a", "hi");
		save("me", "b", "yo");
		save("me", "a", "bye");
		save("other", "a", "x");
		SocialTestHost.install(dir.getRoot()); // a restart reads the kept chats

		List<LatelyChat> chats = LatelyChatStore.getLatelyChats("me");
		chats.sort((x, y) -> x.getReceiver().compareTo(y.getReceiver()));
		assertEquals(2, chats.size());
		assertEquals("bye", chats.get(0).getContent());
		assertEquals("yo", chats.get(1).getContent());
		assertEquals(0, LatelyChatStore.getLatelyChats("nobody").size());
	}
}
