/*
 * Credits a purchased coin amount to the player's saved balance, then asks the shop's top bar,
 * when one is attached, to refresh.
 */
package com.elnevex.match3.core.animation.effects;

import com.elnevex.match3.core.utils.PlayerData;

final class AddCoinsRunnable implements Runnable {
	final CoinShopItem item; private final int coins;
	AddCoinsRunnable(CoinShopItem item, int coins) { this.item = item; this.coins = coins; }
	@Override
	public final void run() { PlayerData.setCoins(PlayerData.getCoins() + this.coins);
		if (this.item.shop.topBar != null) this.item.shop.topBar.use(); }
}
