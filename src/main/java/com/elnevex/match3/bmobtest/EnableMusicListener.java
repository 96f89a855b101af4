/*
 * Turns music on from the menu settings panel: it sets the SoundUtils flag, swaps the buttons,
 * starts the background track and persists the choice.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class EnableMusicListener extends ClickListener {
    final MenuScreen screen;

    EnableMusicListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        SoundUtils.musicEnabled = true;
        this.screen.musicOnButton.setVisible(true);
        // Hiding the off button leaves the on button, whose DisableMusicListener reverses this
        // click.
        this.screen.musicOffButton.setVisible(false);
        // The flag is set before playMusic runs.
        SoundUtils.playMusic("music.level.bg");
        PreferencesHelper.getInstance().putBoolean("musicOn", true, true);
        SoundUtils.saveSettings();
        super.clicked(event, x, y);
    }
}
