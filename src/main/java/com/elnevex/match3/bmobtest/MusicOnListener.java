/*
 * Turns music on. It sets SoundUtils.musicEnabled, shows only musicOnButton, starts the
 * "music.game.bg" track, and stores the choice under "musicOn" before calling
 * SoundUtils.saveSettings.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class MusicOnListener extends ClickListener {
    final GameScreen gameScreen;

    MusicOnListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");

        // MenuToggleListener reads this flag to decide which music button to show the next time
        // the menu opens.
        SoundUtils.musicEnabled = true;

        gameScreen.musicOnButton.setVisible(true);
        gameScreen.musicOffButton.setVisible(false);
        SoundUtils.playMusic("music.game.bg");
        PreferencesHelper.getInstance().putBoolean("musicOn", true, true);
        SoundUtils.saveSettings();

        super.clicked(event, x, y);
    }
}
