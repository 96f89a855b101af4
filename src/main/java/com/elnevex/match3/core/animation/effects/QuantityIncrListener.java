/*
 * Raises the purchase quantity by one on each click. It re-aligns the quantity label and sets the
 * buy button to quantity times price. For example, at price 200, going from 2 to 3 shows 600. No
 * upper limit is applied here. BuyClickListener checks the total against the player's coins only
 * when buying.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;

final class QuantityIncrListener extends ClickListener {
	/**对话框 */
	final BuyBoosterItemDialog dialog;
	
	QuantityIncrListener(BuyBoosterItemDialog dialog){
		this.dialog = dialog;
	}
	
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		dialog.quantity++;
		dialog.quantityLabel.setText(dialog.quantity + "");
		SceneUtils.alignLabelHorizontally(dialog.quantityLabel);
		dialog.buyButton.setText((dialog.quantity * dialog.price)
				+ "");
		super.clicked(event, x, y);
	}
}
