package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Give up: the dialog is removed and the submit runnable reports the failed level.
 */
final class GiveUpClickListener extends ClickListener {
	final NoMovesDialog dialog;

	GiveUpClickListener(NoMovesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		dialog.remove();
		if (dialog.onSubmit != null) {
			dialog.onSubmit.run();
		}
		super.clicked(event, x, y);
	}
}
