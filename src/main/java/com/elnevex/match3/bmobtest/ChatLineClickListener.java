package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.SocialUser;

/**
 * Opens a chat between the logged-in user and this row's user. It does nothing when loginService
 * is null, no one is logged in, or LorroLix.chat is null. The click sound always plays.
 */
final class ChatLineClickListener extends ClickListener {
    final ChatLineGroup chatLine;

    ChatLineClickListener(ChatLineGroup chatLine) {
        this.chatLine = chatLine;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");

        if (SocialHub.socializeHandler != null && SocialHub.socializeHandler.isLoggedIn()) {
            SocialUser currentUser = SocialHub.socialProvider.getCurrentUser();
            if (LorroLix.chat != null) {
                LorroLix.chat.openChat(currentUser, chatLine.user);
            }
        }

        super.clicked(event, x, y);
    }
}
