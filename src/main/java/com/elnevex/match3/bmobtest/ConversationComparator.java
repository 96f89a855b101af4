/*
 * Sorts ChatConversation rows by the createdAt of each latestMessage, newest first, using the
 * screen's compareTimestamps. loadMessages uses it so that the final order does not depend on
 * HashMap iteration order.
 */
package com.elnevex.match3.bmobtest;

import java.util.Comparator;

final class ConversationComparator implements Comparator {
    final LatestChatScreen chatScreen;

    ConversationComparator(LatestChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ChatConversation conversation1 = (ChatConversation) o1;
        ChatConversation conversation2 = (ChatConversation) o2;

        String ts1 = conversation1.latestMessage.getCreatedAt();
        String ts2 = conversation2.latestMessage.getCreatedAt();
        return LatestChatScreen.compareCreatedAt(chatScreen, ts1, ts2);
    }

}
