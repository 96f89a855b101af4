package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundManager;

/**
 * Turns background music off. It clears musicOn, swaps the buttons, stops music.game.bg, stores
 * musicOn=false and then applies the settings.
 */
final class MusicOffListener extends ClickListener {
    final GameScreen gameScreen;

    MusicOffListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.playSound("sound.button.click");

        SoundManager.musicOn = false;

        gameScreen.musicOnButton.setVisible(false);
        gameScreen.musicOffButton.setVisible(true);
        SoundManager.stopMusic("music.game.bg");
        PreferencesHelper.getInstance().putBoolean("musicOn", false, true);
        SoundManager.applySettings();

        super.clicked(event, x, y);
    }
}
