/*
 * Runs once the shop has slid into place. It shows the grey backdrop and fades it in. When a top
 * bar is in use, it slides that bar down by its own height.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class BuyBoosterDialogShow implements Runnable {
	/**对话框 */
	final BuyBoosterDialog dialog;
	
	BuyBoosterDialogShow(BuyBoosterDialog dialog){
		this.dialog = dialog;
	}
	
	public void run(){
		dialog.grayBg.setVisible(true);
		// The alpha is first set to 0 so the fade always starts from clear, then it rises to 0.7
		// over 0.1 s.
		this.dialog.grayBg.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(.7f,.1f)));

		if (dialog.hasTopBar) {
			if (dialog.topBar!=null) {
				dialog.topBar.addAction(Actions.moveBy(0, -dialog.topBar.getHeight(), .15f));
			}
		}
	}
}
