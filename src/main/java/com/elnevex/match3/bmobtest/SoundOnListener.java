package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesUtils;
import com.lorrolix.common.utils.SoundManager;

/**
 * Turns sound effects on from the level select screen: shows the on button, hides the off button,
 * saves "soundOn" as true and reapplies the sound settings.
 */
final class SoundOnListener extends ClickListener {
    final LevelSelectScreen LevelSelectScreen;

    SoundOnListener(LevelSelectScreen LevelSelectScreen) {
        this.LevelSelectScreen = LevelSelectScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.playSound("sound.button.click");
        SoundManager.soundOn = true;
        LevelSelectScreen.soundOnButton.setVisible(true);
        LevelSelectScreen.soundOffButton.setVisible(false);
        PreferencesUtils.getInstance().setBoolean("soundOn", true, true);
        SoundManager.applySettings();
        super.clicked(event, x, y);
    }
}
