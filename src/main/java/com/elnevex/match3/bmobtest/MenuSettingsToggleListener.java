/*
 * Opens the settings panel with a pop-in scale animation or closes it with a shrink, choosing by
 * the panel's current visibility. The hide itself is left to CloseSettingsTask after the shrink
 * ends.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Menu button that toggles the settings panel. Each click first syncs the music and sound buttons
 * with the SoundUtils flags.
 */
final class MenuSettingsToggleListener extends ClickListener {
    final MenuScreen menuScreen;

    MenuSettingsToggleListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        // The buttons are refreshed on every click because other code, such as the level select
        // screen's SoundOnListener, can change the flags while the panel is closed.
        if (SoundUtils.musicEnabled) {
            this.menuScreen.musicOnButton.setVisible(true);
            this.menuScreen.musicOffButton.setVisible(false);
        } else {
            this.menuScreen.musicOnButton.setVisible(false);
            this.menuScreen.musicOffButton.setVisible(true);
        }

        if (SoundUtils.soundEnabled) {
            this.menuScreen.soundOnButton.setVisible(true);
            this.menuScreen.soundOffButton.setVisible(false);
        } else {
            this.menuScreen.soundOnButton.setVisible(false);
            this.menuScreen.soundOffButton.setVisible(true);
        }

        // Visibility, not scale, tells open from closed. The panel stays visible until the close
        // animation ends, so a second click during closing runs the close sequence again.
        if (!this.menuScreen.settingPanel.isVisible()) {
            // Starting from scale 0 makes the panel grow out of the bottom-left origin set in
            // MenuScreen.
            this.menuScreen.settingPanel.setScale(0.0F);
            this.menuScreen.settingPanel.setVisible(true);
            // The panel bounces: it scales to 1.1 in 0.2 s, then to 0.9, then to 1.05, and settles
            // at 1.0, taking 0.26 s in all.
            this.menuScreen.settingPanel.addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F, Interpolation.exp5), Actions.scaleTo(0.9F, 0.9F, 0.03F, Interpolation.exp5), Actions.scaleTo(1.05F, 1.05F, 0.02F, Interpolation.exp5), Actions.scaleTo(1.0F, 1.0F, 0.01F, Interpolation.exp5)));
        } else {
            // The panel swells to 1.1 in 0.02 s and shrinks to 0 over 0.2 s; only then does
            // CloseSettingsTask hide it.
            this.menuScreen.settingPanel.addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.02F, Interpolation.exp5), Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.exp5), Actions.run(new CloseSettingsTask(this))));
        }

        super.clicked(event, x, y);
    }
}
