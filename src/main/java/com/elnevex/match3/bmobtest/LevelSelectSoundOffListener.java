/*
 * Turns sound effects off from the settings panel. The click sound plays before soundEnabled is
 * cleared, and the visible button switches to the off one. Then soundOn=false is stored in
 * preferences and the sound settings are saved.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class LevelSelectSoundOffListener extends ClickListener {
		final LevelSelectScreen screen;
		LevelSelectSoundOffListener(LevelSelectScreen levelSelectScreen) {
			this.screen = levelSelectScreen;
		}

		@Override
		public final void clicked(InputEvent event, float x, float y) {
			SoundUtils.playSound("sound.button.click");
			SoundUtils.soundEnabled = false;
			screen.soundOnButton.setVisible(false);
			screen.soundOffButton.setVisible(true);
			PreferencesHelper.getInstance().putBoolean("soundOn", false, true);
			SoundUtils.saveSettings();
			super.clicked(event, x, y);
		}
	}
