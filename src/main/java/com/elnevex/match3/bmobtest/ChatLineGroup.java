/*
 * Builds one row of the latest-chat list in two phases. The constructor inflates the
 * "latestChatLine" template and fills it right away with a placeholder head image, the sender
 * value as the name, the message text and a reformatted time; it then starts a user lookup for
 * that sender through BmobHelper. UserLoadListener only stores the result in userLoaded and user.
 * act checks those fields each frame and, once both are set, adds the remote avatar, an unread
 * badge, the display name and a click listener. It then clears userLoaded so that this work
 * happens only once.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.font.FontLabel;
import com.lorrolix.common.font.FontManager;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.Date;

final class ChatLineGroup extends Group {
    Image headImage;
    Label nameLabel;

    ChatConversation conversation;

    boolean userLoaded;
    SocializeUser user;

    final LatestChatScreen chatScreen;

    public ChatLineGroup(LatestChatScreen chatScreen, ChatConversation conversation) {
        this.chatScreen = chatScreen;
        this.conversation = conversation;

        Group group = (Group) UiTemplates.createActor("latestChatLine");
        group.setPosition(0, 0);
        // The row takes the template's size, so the enclosing Table lays each row out at the
        // template's dimensions.
        setSize(group.getWidth(), group.getHeight());

        addActor(group);

        // The template's headImg serves only as a source of bounds; the placeholder avatar is
        // copied onto the same size and position.
        Image headPlaceholder = (Image) group.findActor("headImg");
        headImage = SceneUtils.createImage("map/headSomeone");
        headImage.setSize(headPlaceholder.getWidth(), headPlaceholder.getHeight());
        headImage.setPosition(headPlaceholder.getX(), headPlaceholder.getY());
        group.addActor(headImage);

        // Until the user lookup finishes, the name shows the raw sender value, and act later
        // replaces it with the display name.
        nameLabel = FontManager.createLabel(conversation.latestMessage.getSender(), Color.BLACK);

        FontLabel contentLabel = FontManager.createLabel(conversation.latestMessage.getContent(), Color.DARK_GRAY);

        Group nameGroup = (Group) group.findActor("nameGroup");
        Group msgGroup = (Group) group.findActor("msgGroup");
        Label timeLabel = (Label) group.findActor("timeLabel");

        nameGroup.addActor(nameLabel);
        msgGroup.addActor(contentLabel);

        timeLabel.setText(formatTime(conversation.latestMessage));

        // The result may arrive later; the row stays usable with the placeholder avatar and sender
        // value until act sees userLoaded.
        BmobHelper.getBmobUser(conversation.latestMessage.getSender(), new UserLoadListener(this));
    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" string into "MM/dd/yy" using the screen's shared formats.
     * If parsing throws for any reason, including a null createdAt, the exception is printed and
     * the original string is returned unchanged.
     */
    private String formatTime(ChatMessage message) {
        String createTime = message.getCreatedAt();
        try {
            Date date = chatScreen.dateTimeFormat.parse(createTime);
            createTime = chatScreen.shortDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createTime;
    }

    @Override
    public final void act(float delta) {
        // Both fields are set only by UserLoadListener, and only for a successful lookup with
        // non-null data, so a failed lookup leaves the row in its placeholder state.
        if (userLoaded && user != null) {
            Image remoteImg = new RemoteImage(user.getHeadPicFileName(), user.getHeadPicUrl(),
                    "map/headSomeone");
            remoteImg.setSize(headImage.getWidth(), headImage.getHeight());
            remoteImg.setPosition(headImage.getX(), headImage.getY());

            // The remote image is added to the placeholder's parent after it, so it draws over
            // headImage, which stays in place underneath.
            headImage.getParent().addActor(remoteImg);

            // Rows built from the local recent-chat list have unreadCount 0, so only rows that
            // came from unread messages get a badge.
            if (conversation.unreadCount > 0) {
                Group unreadHintGroup = new Group();
                unreadHintGroup.setSize(31f, 31f);

                Image deepRed = SceneUtils.createCircleImage(Color.RED, 15);
                deepRed.setSize(unreadHintGroup.getWidth(), unreadHintGroup.getHeight());
                unreadHintGroup.addActor(deepRed);

                Label label =  SceneUtils.createLabel("size32", String.valueOf(conversation.unreadCount), Color.WHITE);
                SceneUtils.centerLabelInActor(label, unreadHintGroup);
                unreadHintGroup.addActor(label);

                unreadHintGroup.setPosition(90.0f, 90.0f);
                addActor(unreadHintGroup);
            }

            String displayName =  user.getDisplayName();
            // The name's characters are registered with FontManager before the label shows them,
            // the same step refreshChats takes for message text.
            FontManager.addChars(displayName);
            nameLabel.setText(displayName);

            // Without this reset, every later frame would stack another avatar and badge and
            // attach another click listener.
            userLoaded = false;

            // The click listener is attached only after the user is known, so
            // ChatLineClickListener always sees a loaded user, and a row whose lookup fails never
            // becomes clickable.
            addListener(new ChatLineClickListener(this));
        }

        super.act(delta);
    }
}
