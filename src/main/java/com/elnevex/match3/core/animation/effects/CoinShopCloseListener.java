package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Close hides the shop and removes it 2 s later, so coins still flying are counted and credited.
 */
final class CoinShopCloseListener extends ClickListener {
	final CoinShopDialog dialog;

	CoinShopCloseListener(CoinShopDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		dialog.setVisible(false);
		dialog.addAction(Actions.delay(2f, Actions.removeActor()));
		super.clicked(event, x, y);
	}
}
