/*
 * Attached to each openable LevelHead along with its one-based level number. A click plays the
 * sound and asks the screen to show that level's start dialog through openLevel.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class OpenLevelListener extends ClickListener {
		final LevelSelectScreen screen;
		private final int levelIndex;
		OpenLevelListener(LevelSelectScreen levelSelectScreen, int i) {
			this.screen = levelSelectScreen;
			this.levelIndex = i;
		}

		@Override
		public final void clicked(InputEvent event, float x, float y) {
			SoundUtils.playSound("sound.button.click");
			screen.openLevel(levelIndex);
			super.clicked(event, x, y);
		}
	}
