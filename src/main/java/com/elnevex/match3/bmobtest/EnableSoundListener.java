package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesUtils;
import com.lorrolix.common.utils.SoundManager;

/**
 * Turns sound effects on. It flips the flag and buttons, saves "soundOn" as true and reapplies the
 * sound settings.
 */
final class EnableSoundListener extends ClickListener {
    final MenuScreen screen;

    EnableSoundListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.playSound("sound.button.click");
        SoundManager.soundOn = true;
        this.screen.soundOnButton.setVisible(true);
        this.screen.soundOffButton.setVisible(false);
        PreferencesUtils.getInstance().setBoolean("soundOn", true, true);
        SoundManager.applySettings();
        super.clicked(event, x, y);
    }
}
