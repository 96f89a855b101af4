package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

/**
 * Plays the click, then switches to game.leaderboardScreen. The cast requires the running game to be a
 * MatchGame.
 */
final class LeaderboardButtonListener extends ClickListener {
			final LevelSelectScreen screen;
			LeaderboardButtonListener(LevelSelectScreen levelSelectScreen) {
				this.screen = levelSelectScreen;
			}

			@Override
			public final void clicked(InputEvent event, float x, float y) {
				SoundUtils.playSound("sound.button.click");
				MatchGame game = (MatchGame)GameHolder.getGame();
				game.setScreen(game.leaderboardScreen);
				super.clicked(event, x, y);
			}
		}
