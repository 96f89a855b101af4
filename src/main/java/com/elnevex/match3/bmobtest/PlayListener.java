/*
 * Handles the menu's play button: it plays the click sound and switches the game to the level
 * select screen.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

final class PlayListener extends ClickListener {
    final MenuScreen menuScreen;

    PlayListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        // The game held by GameHolder must be a MatchGame, or this cast throws.
        MatchGame game = (MatchGame)GameHolder.getGame();
        game.setScreen(game.levelSelectScreen);
    }
}
