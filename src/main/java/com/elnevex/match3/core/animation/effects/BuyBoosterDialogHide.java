/*
 * Runs after the shop's closing slide. It refreshes the booster bar's counts, if one is attached,
 * so purchases show, and then removes the shop from its parent.
 */
package com.elnevex.match3.core.animation.effects;

final class BuyBoosterDialogHide implements Runnable {
	/**监听**/
	final BuyBoosterDialogCloseListener clickListener;
	
	BuyBoosterDialogHide(BuyBoosterDialogCloseListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		if (clickListener.dialog.listener != null) {
			clickListener.dialog.listener.refreshCounts();
		}
		clickListener.dialog.remove();
	}
}
