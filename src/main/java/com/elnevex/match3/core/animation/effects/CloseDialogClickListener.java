/*
 * Closes the lives dialog with a click sound by removing it from its parent. The chosen count goes
 * with it and nothing is bought.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class CloseDialogClickListener extends ClickListener {
	final BuyLivesDialog dialog;

	CloseDialogClickListener(BuyLivesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event,float x, float y) {
		SoundUtils.playSound("sound.button.click");
		this.dialog.remove();
		super.clicked(event, x, y);
	}
}
