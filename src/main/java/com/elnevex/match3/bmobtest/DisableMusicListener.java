package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesUtils;
import com.lorrolix.common.utils.SoundManager;

/**
 * Turns music off. It flips the flag and buttons, stops the background track, saves "musicOn" as
 * false and reapplies the sound settings.
 */
final class DisableMusicListener extends ClickListener {
    final MenuScreen screen;

    DisableMusicListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.playSound("sound.button.click");
        SoundManager.musicOn = false;
        this.screen.musicOnButton.setVisible(false);
        this.screen.musicOffButton.setVisible(true);
        SoundManager.stopMusic("music.level.bg");
        PreferencesUtils.getInstance().setBoolean("musicOn", false, true);
        SoundManager.applySettings();
        super.clicked(event, x, y);
    }
}
