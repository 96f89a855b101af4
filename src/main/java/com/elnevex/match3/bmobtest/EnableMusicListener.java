package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesUtils;
import com.lorrolix.common.utils.SoundManager;

/**
 * Turns music on. It flips the flag and buttons, starts the background track, saves "musicOn" as
 * true and reapplies the sound settings.
 */
final class EnableMusicListener extends ClickListener {
    final MenuScreen screen;

    EnableMusicListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.playSound("sound.button.click");
        SoundManager.musicOn = true;
        this.screen.musicOnButton.setVisible(true);
        this.screen.musicOffButton.setVisible(false);
        SoundManager.playMusic("music.level.bg");
        PreferencesUtils.getInstance().setBoolean("musicOn", true, true);
        SoundManager.applySettings();
        super.clicked(event, x, y);
    }
}
