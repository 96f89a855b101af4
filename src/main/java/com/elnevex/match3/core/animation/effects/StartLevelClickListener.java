package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

/**
 * Play: the game screen takes the dialog's level and is shown (shown again when it is already the
 * current screen, as on retry).
 */
final class StartLevelClickListener extends ClickListener {
	final LevelStartDialog dialog;

	StartLevelClickListener(LevelStartDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		dialog.remove();

		MatchGame game = (MatchGame) GameHolder.getGame();
		game.gameScreen.setCurrentLevel(dialog.level);
		game.setScreen(game.gameScreen);

		super.clicked(event, x, y);
	}
}
