/*
 * Sorts LatelyChat records by their createdAt strings, newest first, by delegating to
 * LatestChatScreen.compareTimestamps. Strings that fail to parse compare as equal.
 */
package com.elnevex.match3.bmobtest;

import com.elnevex.socialize.bmob.entity.LatelyChat;

import java.util.Comparator;

final class ChatMessageComparator implements Comparator {
    final LatestChatScreen chatScreen;

    ChatMessageComparator(LatestChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        LatelyChat msg1 = (LatelyChat) o1;
        LatelyChat msg2 = (LatelyChat) o2;
        String ts1 = msg1.getCreatedAt();
        String ts2 = msg2.getCreatedAt();
        return LatestChatScreen.compareCreatedAt(chatScreen, ts1, ts2);
    }
}
