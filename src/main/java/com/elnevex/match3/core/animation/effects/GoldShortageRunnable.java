/*
 * Opens a CoinShopDialog inside the buy dialog after the player confirms the gold-shortage notice.
 * It first moves the dialog's top bar up out of view.
 */
package com.elnevex.match3.core.animation.effects;

final class GoldShortageRunnable implements Runnable {
	/**对话框 */
	final BuyClickListener clickListener;
	
	GoldShortageRunnable(BuyClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	public void run() {
		CoinShopDialog shopDialog = new CoinShopDialog((byte) 0);
		clickListener.dialog.hideTopBar();
		clickListener.dialog.addActor(shopDialog);
	}
}
