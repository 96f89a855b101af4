/*
 * Receives the unread-message query started in LatestChatScreen.buildUi. On success it flags the
 * screen for refresh and passes the message list to loadMessages; on failure it does nothing, so
 * no rows are built and the loading spinner keeps turning.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.socialize.bmob.entity.ChatMessage;

import java.util.List;

final class ChatLoadListener implements ResultCallback {
    final LatestChatScreen chatScreen;

    ChatLoadListener(LatestChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public final void onResult(OperationResult result) {
        if (result.success) {
            chatScreen.needsRefresh = true;
            List<ChatMessage> messages = (List<ChatMessage>) result.data;
            chatScreen.loadMessages(messages);
        }
    }
}
