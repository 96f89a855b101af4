/*
 * Turns sound effects off from the menu settings panel: it clears the SoundUtils flag, swaps the
 * on and off buttons and persists the choice.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class DisableSoundListener extends ClickListener {
    final MenuScreen screen;

    DisableSoundListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        SoundUtils.soundEnabled = false;
        // The off button shown instead carries EnableSoundListener, so the pair works as a single
        // toggle.
        this.screen.soundOnButton.setVisible(false);
        this.screen.soundOffButton.setVisible(true);
        // Stored under "soundOn", the key that the enable listeners on both screens also write.
        PreferencesHelper.getInstance().putBoolean("soundOn", false, true);
        SoundUtils.saveSettings();
        super.clicked(event, x, y);
    }
}
