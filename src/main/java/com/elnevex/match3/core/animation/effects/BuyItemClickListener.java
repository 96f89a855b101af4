/*
 * Starts a store purchase for a coin pack when its buy button is clicked. It plays a click sound,
 * greys out and disables the button, and passes the product id to the billing service. The
 * BuyResultCallback it attaches later restores the button.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;

final class BuyItemClickListener extends ClickListener {
	final CoinShopItem item;

	BuyItemClickListener(CoinShopItem item) {
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		// With no billing service, the click only plays the sound and the button stays enabled.
		if (LorroLix.billing != null) {
			this.item.buyButton.getImage().setColor(Color.LIGHT_GRAY);
			this.item.buyButton.setTouchable(Touchable.disabled);
			BuyResultCallback resultCallback = new BuyResultCallback(this);
			LorroLix.billing.purchase(this.item.productId, resultCallback);
		}
		super.clicked(event, x, y);
	}
}
