/*
 * Turns sound effects on from the menu settings panel: it sets the SoundUtils flag, swaps the on
 * and off buttons and persists the choice.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class EnableSoundListener extends ClickListener {
    final MenuScreen screen;

    EnableSoundListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        SoundUtils.soundEnabled = true;
        this.screen.soundOnButton.setVisible(true);
        // The visible on button now carries DisableSoundListener, so the next click reverses this
        // one.
        this.screen.soundOffButton.setVisible(false);
        // Written under "soundOn", the same key the disable listener clears.
        PreferencesHelper.getInstance().putBoolean("soundOn", true, true);
        SoundUtils.saveSettings();
        super.clicked(event, x, y);
    }
}
