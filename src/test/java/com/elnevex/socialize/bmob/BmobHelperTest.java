/*
 * Each test points the backend at a file in a fresh temporary folder through setUp, so no messages
 * carry over from another test. Messages are saved through the backend helpers, and the assertions
 * compare only the content strings of query results, in the order the queries return them.
 */
package com.elnevex.socialize.bmob;

import static com.elnevex.socialize.SocialTestHost.data;
import static org.junit.Assert.assertEquals;

import com.elnevex.socialize.SocialTestHost;
import com.elnevex.socialize.bmob.entity.ChatMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.List;

public class BmobHelperTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Before
	public void setUp() {
		SocialTestHost.install(dir.getRoot());
	}

	/**
	 * Returns the message as the backend saved it, so its object id can be used later.
	 */
	private static ChatMessage send(String from, String to, String text) {
		ChatMessage m = new ChatMessage();
		m.setSender(from);
		m.setReceiver(to);
		m.setContent(text);
		return (ChatMessage) data(cb -> BmobHelper.saveChatMessage(m, cb));
	}

	/**
	 * Keeps the list's order, so the assertions also check ordering.
	 */
	private static List<String> contents(Object messages) {
		List<String> contents = new ArrayList<String>();
		for (ChatMessage m : (List<ChatMessage>) messages) {
			contents.add(m.getContent());
		}
		return contents;
	}

	@Test
	public void unreadMessagesUntilMarkedRead() {
		ChatMessage first = send("a", "me", "1");
		send("me", "a", "2");
		send("b", "me", "3");
		// Only unread messages addressed to "me", in the order they were sent; "2" went the other
		// way.
		assertEquals(List.of("1", "3"), contents(data(cb -> BmobHelper.getAllUnreadMessages("me", cb))));
		// Marks "1" read by the id the save returned.
		data(cb -> BmobHelper.markMessageReaded(first.getObjectId(), cb));
		assertEquals(List.of("3"), contents(data(cb -> BmobHelper.getAllUnreadMessages("me", cb))));
		// The only message from "a" to "me" is now read, and "2" went from "me" to "a", so the
		// list is empty.
		assertEquals(List.of(), contents(data(cb -> BmobHelper.getLatelyUnreadMessages("me", "a", cb))));
	}

	@Test
	public void recentMessagesBetweenTwoPlayersOldestFirst() {
		send("a", "b", "1");
		send("a", "c", "x");
		send("b", "a", "2");
		send("a", "b", "3");
		// Both directions between "a" and "b", oldest first; the message to "c" is left out.
		assertEquals(List.of("1", "2", "3"), contents(data(cb -> BmobHelper.getLatelyMessages("b", "a", cb))));
		// Only "2", sent from "b" to "a", is unread for receiver "a".
		assertEquals(List.of("2"), contents(data(cb -> BmobHelper.getLatelyUnreadMessages("a", "b", cb))));
	}
}
