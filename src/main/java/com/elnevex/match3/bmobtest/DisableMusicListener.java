/*
 * Turns music off from the menu settings panel: it clears the SoundUtils flag, swaps the on and
 * off buttons, stops the background track and persists the choice.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class DisableMusicListener extends ClickListener {
    final MenuScreen screen;

    DisableMusicListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        SoundUtils.musicEnabled = false;
        // The off button shown in its place carries EnableMusicListener, so the two buttons act as
        // one toggle.
        this.screen.musicOnButton.setVisible(false);
        this.screen.musicOffButton.setVisible(true);
        SoundUtils.stopMusic("music.level.bg");
        // The choice is stored under the "musicOn" key, the same key EnableMusicListener writes.
        PreferencesHelper.getInstance().putBoolean("musicOn", false, true);
        SoundUtils.saveSettings();
        super.clicked(event, x, y);
    }
}
