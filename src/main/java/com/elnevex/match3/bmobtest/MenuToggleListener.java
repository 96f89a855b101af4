/*
 * Opens or closes the settings menu depending on whether settingMenu is visible. Opening pauses
 * the level, scales the menu up from 0 with an overshoot of 1.1, then 0.9, then 1.05, then 1 over
 * 0.26 seconds, and runs ShowRateButtonRunnable to show grayBg. Closing hides grayBg immediately,
 * resumes the level, scales the menu to 1.1 and then to 0 over 0.22 seconds, and runs
 * HidePanelRunnable. The menu therefore stays visible until its closing animation ends.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Opens or closes settingMenu. Before that it sets the music and sound buttons from the current
 * SoundUtils flags, so exactly one button of each pair is visible.
 */
final class MenuToggleListener extends ClickListener {
    final GameScreen gameScreen;

    MenuToggleListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");

        if (SoundUtils.musicEnabled) {
            gameScreen.musicOnButton.setVisible(true);
            gameScreen.musicOffButton.setVisible(false);
        } else {
            gameScreen.musicOnButton.setVisible(false);
            gameScreen.musicOffButton.setVisible(true);
        }

        if (SoundUtils.soundEnabled) {
            gameScreen.soundOnButton.setVisible(true);
            gameScreen.soundOffButton.setVisible(false);
        } else {
            gameScreen.soundOnButton.setVisible(false);
            gameScreen.soundOffButton.setVisible(true);
        }

        // Visibility is the only open/closed state; it turns false only when HidePanelRunnable
        // runs at the end of the closing animation.
        if (!gameScreen.settingMenu.isVisible()) {
            gameScreen.pauseLevel();

            // Setting the scale to 0 before making the menu visible stops it from appearing at
            // full size for a frame before the animation starts.
            gameScreen.settingMenu.setScale(0f);
            gameScreen.settingMenu.setVisible(true);

            gameScreen.settingMenu.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.exp5),
                    Actions.scaleTo(0.9f, 0.9f, 0.03f, Interpolation.exp5),
                    Actions.scaleTo(1.05f, 1.05f, 0.02f, Interpolation.exp5),
                    Actions.scaleTo(1f, 1f, 0.01f, Interpolation.exp5), Actions.run(new ShowRateButtonRunnable(this))));
        } else {
            // On close, grayBg disappears at once, while on open it appears only after the
            // scale-in finishes.
            gameScreen.grayBg.setVisible(false);
            gameScreen.resumeLevel();
            gameScreen.settingMenu
                    .addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.02f, Interpolation.exp5),
                            Actions.scaleTo(0f, 0f, 0.2f, Interpolation.exp5), Actions.run(new HidePanelRunnable(this))));
        }

        super.clicked(event, x, y);
    }
}
