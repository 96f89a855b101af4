/*
 * Plays the click, then switches the running game to its latest chat screen. The cast assumes the
 * game held by GameHolder is a MatchGame, as the other screen switches in this package do.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

final class MessageButtonListener extends ClickListener {
			final LevelSelectScreen screen;
			MessageButtonListener(LevelSelectScreen levelSelectScreen) {
				this.screen = levelSelectScreen;
			}

			@Override
			public final void clicked(InputEvent event, float x, float y) {
				SoundUtils.playSound("sound.button.click");
				MatchGame game = (MatchGame)GameHolder.getGame();
				game.setScreen(game.latestChatScreen);
				super.clicked(event, x, y);
			}
		}
