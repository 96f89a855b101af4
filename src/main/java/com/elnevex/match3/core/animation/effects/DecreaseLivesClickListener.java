/*
 * Lowers the lives-to-buy count by one, never below 1, re-centres the count label and sets the buy
 * button to the new total. For example, 2 lives at 200 each shows 400.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DecreaseLivesClickListener extends ClickListener {
	final BuyLivesDialog dialog;

	DecreaseLivesClickListener(BuyLivesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event,float x, float y) {
		if (this.dialog.count > 1) {
			this.dialog.count--;
			this.dialog.countLabel.setText("" + this.dialog.count);
			this.dialog.countLabel.setX(this.dialog.countLabel.getParent()
					.getWidth()
					/ 2
					- this.dialog.countLabel.getPrefWidth() / 2.0F);
			this.dialog.buyButton.setText(""
					+ this.dialog.count * this.dialog.pricePerLife);
		}
		super.clicked(event, x, y);
	}
}
