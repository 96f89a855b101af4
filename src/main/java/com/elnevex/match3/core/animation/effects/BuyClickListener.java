/*
 * Handles the buy button. It charges quantity times price from the player's coins when they can
 * afford it. It then adds quantity to the stored booster count, shows a brief "Buy success!"
 * label, refreshes the callback bar and the top bar, and removes the dialog. When the player
 * cannot afford it, a SimpleDialog appears, and pressing OK there opens the coin shop.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.utils.PlayerData;

final class BuyClickListener extends ClickListener {
	/**对话框 */
	final BuyBoosterItemDialog dialog;
	
	BuyClickListener(BuyBoosterItemDialog dialog){
		this.dialog = dialog;
	}
	
	public void clicked(InputEvent event, float x, float y) {
		// 判断支付金额
		// Pay using gold
		int gold = PlayerData.getCoins();
		// The cost is quantity times price. For example, a price of 200 and a quantity of 3 cost
		// 600, so 650 coins pass and leave 50. With 599 coins the purchase fails.
		if (gold >= dialog.quantity * dialog.price) {
			SoundUtils.playSound("sound.buy.coins");
			PlayerData.setCoins(gold - dialog.quantity * dialog.price);

			// The stock is read back from PlayerData and added to, not taken from the BoosterItem,
			// so the bar shows it only after refreshCounts.
			int count = PlayerData.getBoosterCount(dialog.boosterType)
					+ dialog.quantity;
			PlayerData.setBoosterCount(dialog.boosterType, count);

			Label label = SceneUtils.createLabel("size32",
					"Buy success!", Color.BLACK);
			label.setPosition(
					dialog.getWidth()
							/ 2
							- label.getWidth()
							/ 2,
					dialog.getHeight()
							/ 2
							- label.getHeight()
							/ 2);
			// The label is added to the stage, not to the dialog, so it stays visible after
			// dialog.remove() below. It removes itself after 1.5 s plus a 0.3 s fade.
			dialog.getStage().addActor(label);
			label.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.3f), Actions.removeActor()));

			if (dialog.callback != null) {
				dialog.callback.refreshCounts();
			}
			// topBar may be the shop's bar passed in or the dialog's own bar. Either way it is
			// refreshed so the new coin total shows.
			if (dialog.topBar != null) {
				dialog.topBar.refresh();
			}

			dialog.remove();

		} else {
			SoundUtils.playSound("sound.button.click");
			final SimpleDialog d = new SimpleDialog("Info",
					"Your gold shortage!");
			d.setPosition(dialog.getWidth() / 2 - d.getWidth() / 2,
					dialog.getHeight() / 2 - d.getHeight() / 2);
			dialog.addActor(d);
			// OK hands control to GoldShortageRunnable, which uses this listener to reach the
			// dialog.
			d.setOnOk(new GoldShortageRunnable(this));
		}
		super.clicked(event, x, y);
	}
}
