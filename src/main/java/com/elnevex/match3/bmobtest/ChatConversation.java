/*
 * One row's data for LatestChatScreen: the newest message seen from a chat partner, and the unread
 * count, which is 0 for rows built from the local recent-chat list.
 */
package com.elnevex.match3.bmobtest;

import com.elnevex.socialize.bmob.entity.ChatMessage;

final class ChatConversation {
    int unreadCount;
    ChatMessage latestMessage;
    final LatestChatScreen chatScreen;

    ChatConversation(LatestChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }
}
