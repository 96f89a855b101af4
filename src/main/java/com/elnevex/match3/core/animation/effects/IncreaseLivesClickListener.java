/*
 * Raises the lives-to-buy count on the lives dialog, re-centring the count label and setting the
 * buy button's total price.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.ToastUtils;
import com.elnevex.match3.core.utils.PlayerData;

final class IncreaseLivesClickListener extends ClickListener {
	final BuyLivesDialog dialog;

	IncreaseLivesClickListener(BuyLivesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event,float x, float y) {
		// The count grows only while current lives plus count is below 5. With 3 lives, count goes
		// from 1 to 2, and the next click shows the toast instead.
		if (PlayerData.getLives() + this.dialog.count < 5) {
			this.dialog.count++;
			this.dialog.countLabel.setText("" + this.dialog.count);
			this.dialog.countLabel.setX(this.dialog.countLabel.getParent()
					.getWidth()
					/ 2
					- this.dialog.countLabel.getPrefWidth() / 2.0F);
			this.dialog.buyButton.setText(""
					+ this.dialog.count * this.dialog.pricePerLife);
		} else {
			ToastUtils.showToast("size48",
					"Full lives is 5.", Color.RED,
					1.0F, this.dialog);
		}
		super.clicked(event, x, y);
	}
}
