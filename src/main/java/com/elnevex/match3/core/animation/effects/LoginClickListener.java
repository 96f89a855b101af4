/*
 * Click handler for the profile dialog's login button: plays the click sound, asks the game's menu
 * screen to start connecting, then switches to that screen.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

final class LoginClickListener extends ClickListener {
    final ProfileDialog dialog;

    LoginClickListener(ProfileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");

        // The cast assumes the held game is a MatchGame; any other type throws ClassCastException.
        MatchGame game = (MatchGame) GameHolder.getGame();
        game.menuScreen.requestConnect();
        game.setScreen(game.menuScreen);

        super.clicked(event, x, y);
    }
}
