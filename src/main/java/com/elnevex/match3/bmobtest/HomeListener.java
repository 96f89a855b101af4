package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

/**
 * Click handler on the level select screen. It plays the click sound and switches the current game
 * to its menu screen.
 */
final class HomeListener extends ClickListener {
    final LevelSelectScreen screen;

    HomeListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        // The cast assumes the running game is a MatchGame. Any other game type throws
        // ClassCastException.
        MatchGame game = (MatchGame)GameHolder.getGame();
        game.setScreen(game.menuScreen);
        super.clicked(event, x, y);
    }
}
