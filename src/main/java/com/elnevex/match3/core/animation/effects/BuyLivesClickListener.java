/*
 * Handles the buy button of the lives dialog, paying for the chosen number of lives out of the
 * player's coins.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;
import com.lorrolix.common.utils.ToastUtils;
import com.elnevex.match3.core.utils.PlayerData;

final class BuyLivesClickListener extends ClickListener {
	final BuyLivesDialog dialog;

	BuyLivesClickListener(BuyLivesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event,float x, float y) {
		int i = PlayerData.getCoins();
		// Total price is count times pricePerLife, so 3 lives at 200 each need 600 coins. A short
		// balance opens the coin shop instead of buying anything.
		if (i >= this.dialog.count * this.dialog.pricePerLife) {
			SoundUtils.playSound("sound.buy.coins");
			PlayerData.setCoins(i
					- this.dialog.count * this.dialog.pricePerLife);
			PlayerData.setLives(PlayerData.getLives()
					+ this.dialog.count);
			// Notifies the top bar listener only if one was set.
			if (this.dialog.listener != null)
				this.dialog.listener.onLivesBought();
			ToastUtils.showToast("size48", "Buy Success!", Color.GREEN, this.dialog);
		} else {
			this.dialog.showRefillEffect();
			ToastUtils.showToast("size48", "Coins is not enough!", Color.RED,
					this.dialog);
		}
		super.clicked(event, x, y);
	}
}
