/*
 * Lowers the purchase quantity by one on each click, with 1 as the lowest value. It updates the
 * quantity label and its alignment, and sets the buy button to the new total. A click at the
 * minimum only plays the sound.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;

final class QuantityDecrListener extends ClickListener {
	/**对话框 */
	final BuyBoosterItemDialog dialog;
	
	QuantityDecrListener(BuyBoosterItemDialog dialog){
		this.dialog = dialog;
	}
	
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		// The floor of 1 keeps the cost above zero. For example, at price 200, going from 2 to 1
		// changes the button from 400 to 200.
		if (dialog.quantity > 1) {
			dialog.quantity--;
			dialog.quantityLabel.setText(dialog.quantity + "");
			SceneUtils.alignLabelHorizontally(dialog.quantityLabel);
			dialog.buyButton.setText(dialog.quantity * dialog.price
					+ "");
		}

		super.clicked(event, x, y);
	}
}
