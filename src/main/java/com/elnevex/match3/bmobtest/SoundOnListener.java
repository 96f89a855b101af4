/*
 * Turns sound effects on from the level select screen: it sets the SoundUtils flag, shows the on
 * button, hides the off button and saves the choice.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class SoundOnListener extends ClickListener {
    final LevelSelectScreen screen;

    SoundOnListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        SoundUtils.soundEnabled = true;
        screen.soundOnButton.setVisible(true);
        screen.soundOffButton.setVisible(false);
        // It uses the same "soundOn" key as the menu's sound listeners, so both screens read and
        // write one stored setting.
        PreferencesHelper.getInstance().putBoolean("soundOn", true, true);
        SoundUtils.saveSettings();
        super.clicked(event, x, y);
    }
}
