/*
 * Closes the buy dialog at once, without a slide. It plays the click sound, refreshes the callback
 * bar's counts if one is set, and removes the dialog from its parent.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class BuyItemCloseListener extends ClickListener {
	/**对话框 */
	final BuyBoosterItemDialog dialog;
	
	BuyItemCloseListener(BuyBoosterItemDialog dialog){
		this.dialog = dialog;
	}
	
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		// Refreshing before removal keeps the bar in step with PlayerData, even if nothing was
		// bought.
		if (dialog.callback != null) {
			dialog.callback.refreshCounts();
		}
		this.dialog.remove();
		super.clicked(event, x, y);
	}
}
