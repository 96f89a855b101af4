/*
 * Ends the marker walk started in buildUi. It clears scrollToCurrent so a later build will not
 * replay the walk, plays the click, then shows the selected level's start dialog.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.SoundUtils;

final class EnterLevelRunnable implements Runnable {
					final LevelSelectScreen screen;
					EnterLevelRunnable(LevelSelectScreen levelSelectScreen) {
						this.screen = levelSelectScreen;
					}
					@Override
					public final void run() {
						screen.scrollToCurrent = false;
						SoundUtils.playSound("sound.button.click");
						screen.openLevel(screen.selectedLevel);
					}
				}
