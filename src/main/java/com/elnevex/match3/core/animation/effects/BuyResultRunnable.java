/*
 * Finishes a coin purchase on the render thread. Whatever the result, the buy button is re-enabled
 * and set back to white. A success flies the pack's coins from its icon and shows a toast, while a
 * failure only shows an error toast.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.utils.ToastUtils;

final class BuyResultRunnable implements Runnable {
	final BuyResultCallback callback;
	private final OperationResult result;
        BuyResultRunnable(BuyResultCallback callback, OperationResult result) { this.callback = callback; this.result = result; }
	@Override
	public final void run() { this.callback.clickListener.item.buyButton.getImage().setColor(Color.WHITE);
                                this.callback.clickListener.item.buyButton.setTouchable(Touchable.enabled);
                                CoinShopItem item = this.callback.clickListener.item;
		if (this.result.success)
                {
                    int i = item.coins;
                    // The balance is not changed here. It is credited by the AddCoinsRunnable
                    // handed to flyCoins as its callback.
                    item.shop.flyCoins(i, item.icon, new AddCoinsRunnable(item, i));
                    ToastUtils.showToast("size40", "Success buy " + i + " coins!", Color.BLACK, 1.5F, item.shop);
		}
                else
                {
			ToastUtils.showToast("size40", "Buy Failure!", Color.RED, 1.5F, item.shop); }
                       
	}
}
