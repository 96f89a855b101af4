/*
 * Toggles the level screen's settings panel from the menu button. On every click it first makes
 * the music and sound button pairs match the global SoundUtils flags, so the panel shows the
 * current state. A hidden panel is made visible at scale 0 and pops open through 1.1, 0.9 and 1.05
 * to 1. A visible one shrinks to zero and is then hidden by CloseSettingsRunnable.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class SettingsToggleListener extends ClickListener {
		final LevelSelectScreen screen;
		SettingsToggleListener(LevelSelectScreen levelSelectScreen) {
			this.screen = levelSelectScreen;
		}

		@Override
		public final void clicked(InputEvent event, float x, float y) {
			SoundUtils.playSound("sound.button.click");
			if (SoundUtils.musicEnabled) {
				screen.musicOnButton.setVisible(true);
				screen.musicOffButton.setVisible(false);
			} else {
				screen.musicOnButton.setVisible(false);
				screen.musicOffButton.setVisible(true);
			}
			if (SoundUtils.soundEnabled) {
				screen.soundOnButton.setVisible(true);
				screen.soundOffButton.setVisible(false);
			} else {
				screen.soundOnButton.setVisible(false);
				screen.soundOffButton.setVisible(true);
			}
			
			if(!screen.settingsGroup.isVisible()){
				// Setting scale 0 before showing makes the first scaleTo grow the panel from
				// nothing, whatever scale it held before.
				screen.settingsGroup.setScale(0);
				screen.settingsGroup.setVisible(true);
				screen.settingsGroup.addAction(Actions.sequence(
						Actions.scaleTo(1.1f, 1.1f,0.2f,Interpolation.exp5),
						Actions.scaleTo(0.9f, 0.9f,0.03f,Interpolation.exp5),
						Actions.scaleTo(1.05f, 1.05f,0.02f,Interpolation.exp5),
						Actions.scaleTo(1, 1,0.01f,Interpolation.exp5)
				));
			}else{
				// While the close sequence runs the panel is still visible, so another click in
				// that window takes this same branch again.
				screen.settingsGroup.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.02f,Interpolation.exp5),Actions.scaleTo(0.0f, 0.0f,0.2f,Interpolation.exp5),Actions.run(new CloseSettingsRunnable(this))));
			}
			super.clicked(event, x, y);
		}
	}
