/*
 * Turns sound effects off. It clears SoundUtils.soundEnabled, shows only soundOffButton, and
 * stores the choice under "soundOn" before calling SoundUtils.saveSettings. The click sound is
 * played before the flag is cleared.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class SoundOffListener extends ClickListener {
    final GameScreen gameScreen;

    SoundOffListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");

        // MenuToggleListener reads this flag to decide which sound button to show the next time
        // the menu opens.
        SoundUtils.soundEnabled = false;

        gameScreen.soundOnButton.setVisible(false);
        gameScreen.soundOffButton.setVisible(true);
        PreferencesHelper.getInstance().putBoolean("soundOn", false, true);
        SoundUtils.saveSettings();

        super.clicked(event, x, y);
    }
}
