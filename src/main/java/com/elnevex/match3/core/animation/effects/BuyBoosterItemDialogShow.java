/*
 * Runs once the buy dialog has slid into place. It shows the grey backdrop and fades it from
 * transparent to 0.7 alpha over 0.1 s. When the dialog has its own top bar, it slides that bar
 * down by its height into view.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class BuyBoosterItemDialogShow implements Runnable {
	/**对话框 */
	final BuyBoosterItemDialog dialog;
	
	BuyBoosterItemDialogShow(BuyBoosterItemDialog dialog){
		this.dialog = dialog;
	}
	
	public void run() {
		this.dialog.grayBg.setVisible(true);
		this.dialog.grayBg.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(.7f,.1f)));
		if (this.dialog.hasTopBar) {
			if (dialog.topBar!=null) {
				this.dialog.topBar.addAction(Actions.moveBy(0, -this.dialog.topBar.getHeight(), .15f));
			}
		}
		
	}
}
