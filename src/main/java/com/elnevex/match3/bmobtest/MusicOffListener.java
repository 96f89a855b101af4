/*
 * Turns music off. It clears SoundUtils.musicEnabled, shows only musicOffButton, stops the
 * "music.game.bg" track, and stores the choice under "musicOn" before calling
 * SoundUtils.saveSettings.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class MusicOffListener extends ClickListener {
    final GameScreen gameScreen;

    MusicOffListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");

        // MenuToggleListener reads this flag to decide which music button to show the next time
        // the menu opens.
        SoundUtils.musicEnabled = false;

        gameScreen.musicOnButton.setVisible(false);
        gameScreen.musicOffButton.setVisible(true);
        SoundUtils.stopMusic("music.game.bg");
        PreferencesHelper.getInstance().putBoolean("musicOn", false, true);
        SoundUtils.saveSettings();

        super.clicked(event, x, y);
    }
}
