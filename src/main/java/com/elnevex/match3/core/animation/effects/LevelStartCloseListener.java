/*
 * Close-button listener for a LevelStartDialog; it reads the dialog's callback field at click
 * time, so a callback set after construction still runs.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Close removes the level-start dialog first, then runs its callback if set.
 */
final class LevelStartCloseListener extends ClickListener {
	final LevelStartDialog dialog;

	LevelStartCloseListener(LevelStartDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		// The callback runs with the dialog already detached from its parent.
		dialog.remove();
		// setCallback accepts null, so the call is skipped then.
		if (dialog.callback != null) {
			dialog.callback.run();
		}
		super.clicked(event, x, y);
	}
}
