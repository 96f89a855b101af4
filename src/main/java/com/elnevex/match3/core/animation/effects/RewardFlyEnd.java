/*
 * Runs when one flying coin image lands. It shows that coin's running total on the top bar, when
 * one is attached, and removes the image. Only for index 19 does it schedule the callback half a
 * second later on the shop.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class RewardFlyEnd implements Runnable {
	final CoinShopDialog shop; private final int shownCoins; private final Image image; private final int index; private final Runnable callback;
	RewardFlyEnd(CoinShopDialog shop, int shownCoins, Image image, int index, Runnable callback) { this.shop = shop; this.shownCoins = shownCoins; this.image = image; this.index = index; this.callback = callback; }
	@Override
	public final void run() { if (this.shop.topBar != null) this.shop.topBar.setCount(this.shownCoins); this.image.remove(); if ((this.index == 19) && (this.callback != null)) this.shop.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(this.callback))); }
}
