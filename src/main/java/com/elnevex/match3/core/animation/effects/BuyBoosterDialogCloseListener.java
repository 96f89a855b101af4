/*
 * Closes the booster shop. It plays the click sound, hides the grey backdrop and, when a top bar
 * is in use, hides that too. It then slides the content 720 to the left over 0.2 s. Only when that
 * slide ends does BuyBoosterDialogHide refresh and remove the dialog.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class BuyBoosterDialogCloseListener extends ClickListener {
	final BuyBoosterDialog dialog;
	
	BuyBoosterDialogCloseListener(BuyBoosterDialog dialog){
		this.dialog = dialog;
	}
		
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		
		// The backdrop is hidden at once, before the slide, so it does not linger over the panel
		// as it leaves.
		this.dialog.grayBg.setVisible(false);
		if (dialog.hasTopBar){
			if (dialog.topBar!=null) {
				this.dialog.topBar.setVisible(false);
			}
		}
		
		// The slide mirrors the opening move of +720, so the panel ends back off screen before
		// removal.
		dialog.root.addAction(Actions.sequence(
				Actions.moveBy(-720, 0, .2f, Interpolation.swingIn),
				Actions.run(new BuyBoosterDialogHide(this))
				));
		
		super.clicked(event, x, y);
	}
}
