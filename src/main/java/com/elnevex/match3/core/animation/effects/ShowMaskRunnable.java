/*
 * Shows the lives dialog's grey background after the panel has slid in, snapping it transparent
 * and then fading it to 0.7 alpha over 0.1 seconds.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ShowMaskRunnable implements Runnable {
	final BuyLivesDialog buyLivesDialog;

	ShowMaskRunnable(BuyLivesDialog buyLivesDialog) {
		this.buyLivesDialog = buyLivesDialog;
	}

	@Override
	public final void run() {
		this.buyLivesDialog.grayBg.setVisible(true);
		this.buyLivesDialog.grayBg.addAction(Actions.sequence(Actions.alpha(0.0F),Actions.alpha(0.7F, 0.1F)));
	}
}
