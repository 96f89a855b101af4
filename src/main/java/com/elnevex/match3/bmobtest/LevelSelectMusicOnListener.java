package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Attached to the music-off button. Tapping it turns music on, swaps the buttons, starts the level
 * music and saves the choice.
 */
final class LevelSelectMusicOnListener extends ClickListener {
		final LevelSelectScreen screen;
		LevelSelectMusicOnListener(LevelSelectScreen levelSelectScreen) {
			this.screen = levelSelectScreen;
		}

		@Override
		public final void clicked(InputEvent event, float x, float y) {
			SoundUtils.playSound("sound.button.click");
			SoundUtils.musicEnabled = true;
			screen.musicOnButton.setVisible(true);
			screen.musicOffButton.setVisible(false);
			SoundUtils.playMusic("music.level.bg");
			PreferencesHelper.getInstance().putBoolean("musicOn", true, true);
			SoundUtils.saveSettings();
			super.clicked(event, x, y);
		}
	}
