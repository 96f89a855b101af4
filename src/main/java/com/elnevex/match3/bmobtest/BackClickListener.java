package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close button handler. returnToHome plays the click sound and switches to levelSelectScreen.
 */
final class BackClickListener extends ClickListener {
    final LatestChatScreen chatScreen;

    BackClickListener(LatestChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        chatScreen.returnToHome();
        super.clicked(event, x, y);
    }
}
