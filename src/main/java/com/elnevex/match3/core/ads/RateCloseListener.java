/*
 * Close handler for RateDialog: plays the click sound, removes the dialog, then runs closeCallback
 * if set. The callback therefore sees the dialog already detached.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class RateCloseListener extends ClickListener{
	final RateDialog dialog;
	RateCloseListener(RateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		
		dialog.remove();
		
		if(dialog.closeCallback != null){
			dialog.closeCallback.run();
		}
		
		super.clicked(event, x, y);
	}

}
