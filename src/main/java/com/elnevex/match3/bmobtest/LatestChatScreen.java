/*
 * Shows the current user's recent chats as a scrolling list of ChatLineGroup rows. buildUi loads
 * the layout and, when a user is logged in, starts a spinner and requests all unread messages;
 * ChatLoadListener hands the result to loadMessages, which groups the messages by sender into
 * chatConversations, newest first, and sets needsRefresh. When refreshChats then runs with the
 * flag set, it adds one row per conversation, followed by rows for locally stored recent chats
 * whose partner is not already listed. It then hides the spinner and clears the flag.
 * dateTimeFormat and shortDateFormat are shared with the comparators and with ChatLineGroup.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.lorrolix.common.font.FontManager;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.animation.effects.SimpleDialog;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.SocialUser;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LatelyChat;
import com.elnevex.socialize.chat.LatelyChatStore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LatestChatScreen extends BaseScreen {
    private List<ChatConversation> chatConversations;

    /**
     * dateTimeFormat parses every createdAt string here, in both comparators and in
     * ChatLineGroup.formatTime; shortDateFormat is used only for the text the rows display.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat shortDateFormat = new SimpleDateFormat("MM/dd/yy");

    SocialUser currentUser;

    Table chatTable;
    ScrollPane scrollPane;

    Actor closeButton;
    Image loadingImage;

    /**
     * Set by ChatLoadListener on a successful load; refreshChats acts only while it is true and
     * resets it, so each load builds its rows once.
     */
    boolean needsRefresh;

    // Package-level accessors for the comparators and callbacks
    static int compareCreatedAt(LatestChatScreen latestChatScreen, String ts1, String ts2) {
        return latestChatScreen.compareTimestamps(ts1, ts2);
    }

    static void requestRefresh(LatestChatScreen latestChatScreen) {
        latestChatScreen.needsRefresh = true;
    }

    /**
     * Returns d2.compareTo(d1), which reverses the natural order: when ts1 is later than ts2 the
     * result is negative, so sorting puts the newest first and loadMessages treats a negative
     * value as "newer". Two nulls compare as 0. A single null makes parse throw a
     * NullPointerException, which the ParseException handler below does not catch.
     */
    private int compareTimestamps(String ts1, String ts2) {
        int intValue;
        if (ts1 == null && ts2 == null) {
            return 0;
        }
        try {
            Date d1 = dateTimeFormat.parse(ts1);
            Date d2 = dateTimeFormat.parse(ts2);
            // A string that cannot be parsed compares as equal, leaving its relative order to the
            // sort.
            intValue = d2.compareTo(d1);
        } catch (ParseException e) {
            e.printStackTrace();
            intValue = 0;
        }
        return intValue;
    }

    /**
     * Joins every non-null message body into one string and registers its characters with
     * FontManager in a single call; any exception is logged rather than rethrown.
     */
    private static void registerChatFonts(List<LatelyChat> chatMessages) {
        try {
            String resourceText = "";
            for (int i = 0; i < chatMessages.size(); i++) {
                LatelyChat chatMessage = chatMessages.get(i);
                if (chatMessage.getContent() != null) {
                    resourceText += chatMessage.getContent();
                }
            }
            FontManager.addChars(resourceText);
        } catch (Exception e2) {
            Gdx.app.error(GameConstants.logTag, "addFont() - error,e=" + e2.getMessage(), e2);
        }
    }

    /**
     * A recent-chat record's partner is its receiver, so the receiver is matched against each
     * conversation's sender. An empty or null list returns false, and the loop stops at the first
     * match.
     */
    private static boolean containsSender(List<ChatConversation> conversations, LatelyChat chatMessage) {
        boolean found = false;
        if (conversations != null && conversations.size() != 0) {
            Iterator<ChatConversation> iterator = conversations.iterator();
            do {
                if (iterator.hasNext()) {
                    ChatConversation conversation = iterator.next();
                    if (conversation.latestMessage.getSender().equals(chatMessage.getReceiver())) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            } while (true);
        }
        return found;
    }

    @Override
    protected final void refreshChats() {
        if (needsRefresh) {
            if (chatConversations != null && chatConversations.size() > 0) {
                try {
                    String resourceText = "";
                    for (int i = 0; i < chatConversations.size(); i++) {
                        ChatConversation conversation = chatConversations.get(i);
                        if (conversation.latestMessage.getContent() != null) {
                            resourceText += conversation.latestMessage.getContent();
                        }
                    }
                    // Glyphs are added before the rows are built, so the message labels created in
                    // ChatLineGroup can draw these characters.
                    FontManager.addChars(resourceText);
                } catch (Exception e2) {
                    Gdx.app.error(GameConstants.logTag, "addFont() - error,e=" + e2.getMessage(), e2);
                }
                // Rows are appended in the list's sorted order, so the newest unread conversation
                // is at the top.
                for (int i = 1; i <= chatConversations.size(); i++) {
                    ChatConversation conversation = chatConversations.get(i - 1);
                    ChatLineGroup chatLine = new ChatLineGroup(this, conversation);
                    chatTable.row();
                    chatTable.add(chatLine);
                }
            }

            // currentUser is assigned only in the logged-in branch of buildUi, and needsRefresh is
            // only ever set after the query started in that branch.
            List<LatelyChat> latelyChats = LatelyChatStore.getLatelyChats(currentUser.getObjectId());
            if (latelyChats != null && latelyChats.size() > 0) {
                registerChatFonts(latelyChats);

                // Sorted newest first, these rows are appended below the unread rows in their own
                // newest-first order.
                Collections.sort(latelyChats, new ChatMessageComparator(this));
                for (LatelyChat chatMessage : latelyChats) {
                    if (!containsSender(chatConversations, chatMessage)) {
                        ChatConversation conversation = new ChatConversation(this);
                        ChatMessage message = new ChatMessage();
                        message.setContent(chatMessage.getContent());
                        message.setCreatedAt(chatMessage.getCreatedAt());
                        // Sender and receiver are swapped because ChatLineGroup shows and looks up
                        // latestMessage.getSender(), and that must be the chat partner, who is the
                        // receiver of the stored record.
                        message.setSender(chatMessage.getReceiver());
                        message.setReceiver(chatMessage.getSender());
                        conversation.latestMessage = message;
                        // A count of 0 makes ChatLineGroup skip the unread badge for these rows.
                        conversation.unreadCount = 0;
                        ChatLineGroup chatLine = new ChatLineGroup(this, conversation);
                        chatTable.row();
                        chatTable.add(chatLine);
                    }
                }
            }

            // The spinner is hidden only here, so it keeps rotating until a successful load has
            // been turned into rows.
            loadingImage.setVisible(false);
            needsRefresh = false;
        }
    }

    /**
     * Groups the messages by sender. Each message adds 1 to its sender's unreadCount, and
     * latestMessage is replaced whenever compareTimestamps returns a negative value, meaning the
     * message is newer; three messages from one sender therefore give a count of 3 and keep the
     * newest as latestMessage. A null or empty list returns early and leaves chatConversations as
     * it was. The HashMap values are copied into a fresh list and sorted newest first.
     */
    protected final void loadMessages(List<ChatMessage> messages) {
        Map<String, ChatConversation> conversationMap = new HashMap<>();
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (ChatMessage msg : messages) {
            ChatConversation conversation = conversationMap.get(msg.getSender());
            if (conversation != null) {
                conversation.unreadCount++;
                ChatMessage latest = conversation.latestMessage;
                if (compareTimestamps(msg.getCreatedAt(), latest.getCreatedAt()) < 0) {
                    conversation.latestMessage = msg;
                }
            } else {
                conversation = new ChatConversation(this);
                conversation.latestMessage = msg;
                conversation.unreadCount = 1;

                conversationMap.put(msg.getSender(), conversation);
            }
        }

        if (conversationMap.size() <= 0) {
            return;
        }

        chatConversations = new ArrayList<>();
        Set<String> keys = conversationMap.keySet();
        for (String key : keys) {
            ChatConversation conversation = conversationMap.get(key);
            chatConversations.add(conversation);
        }
        Collections.sort(chatConversations, new ConversationComparator(this));
    }

    @Override
    // 初始化gui
    protected final void buildUi() {
        // The screen starts with no pending refresh and no conversations, so refreshChats adds
        // nothing until a load succeeds.
        needsRefresh = false;
        chatConversations = null;

        Group gridGroup = UiLoader.load("ui/screen/latestchat.xml");
        stage.addActor(gridGroup);

        Group group = (Group) gridGroup.findActor("group");
        closeButton = gridGroup.findActor("close");

        chatTable = new Table();
        scrollPane = new ScrollPane(chatTable);
        // Horizontal scrolling is disabled and vertical scrolling is allowed, so the rows scroll
        // only up and down.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(group.getWidth(), group.getHeight());
        scrollPane.setPosition(0, 0);
        group.addActor(scrollPane);

        // When no one is logged in, only a dialog is shown: no query is started, and currentUser
        // and loadingImage are not assigned here.
        if (SocialHub.socializeHandler == null || !SocialHub.socializeHandler.isLoggedIn()) {
            SimpleDialog simpleDialog = new SimpleDialog("Info", "You can chat once logged in!");
            SceneUtils.centerInStage(simpleDialog, stage);
            stage.addActor(simpleDialog);
        } else {
            currentUser = SocialHub.socialProvider.getCurrentUser();

            loadingImage = (Image) gridGroup.findActor("loading");

            // Centering the origin makes the rotation spin the image around its middle, turning
            // -360 degrees each second for as long as the image exists.
            SceneUtils.centerOrigin(loadingImage);
            loadingImage.addAction(Actions.forever(Actions.rotateBy(-360f, 1f)));

            // The messages arrive asynchronously through ChatLoadListener, which calls
            // loadMessages and sets needsRefresh.
            BmobHelper.getAllUnreadMessages(currentUser.getObjectId(),
                    new ChatLoadListener(this));
        }
    }

    @Override
    // 设置点击事件
    protected final void bindListeners() {
        // closeButton is assigned in buildUi, so buildUi has to run before this method.
        closeButton.addListener(new BackClickListener(this));
    }

    @Override
    protected final void returnToHome() {
        SoundUtils.playSound("sound.button.click");

        // This relies on MatchGame.create having registered the game with GameHolder.
        MatchGame game = (MatchGame) GameHolder.getGame();
        game.setScreen(game.levelSelectScreen);
    }
}
