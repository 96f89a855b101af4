package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Attached to the music-on button. Tapping it turns music off, swaps the buttons, stops the level
 * music and saves the choice.
 */
final class LevelSelectMusicOffListener extends ClickListener {
		final LevelSelectScreen screen;
		LevelSelectMusicOffListener(LevelSelectScreen levelSelectScreen) {
			this.screen = levelSelectScreen;
		}

		@Override
		public final void clicked(InputEvent event, float x, float y) {
			SoundUtils.playSound("sound.button.click");
			SoundUtils.musicEnabled = false;
			screen.musicOnButton.setVisible(false);
			screen.musicOffButton.setVisible(true);
			SoundUtils.stopMusic("music.level.bg");
			PreferencesHelper.getInstance().putBoolean("musicOn", false, true);
			SoundUtils.saveSettings();
			super.clicked(event, x, y);
		}

		
	}
