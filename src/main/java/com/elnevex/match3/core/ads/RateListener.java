/*
 * Rate-button handler: plays the click sound, removes the dialog, runs rateCallback if set, and
 * records the rate-image analytics event when analytics exists. An exception from the callback
 * propagates and skips the steps after it.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

final class RateListener extends ClickListener{
	final RateDialog dialog;
	RateListener(RateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		
		dialog.remove();
		
		if(dialog.rateCallback != null){
			dialog.rateCallback.run();
		}
		
		if(LorroLix.analytics != null){
			LorroLix.analytics.onEvent(GameConstants.clickRateImage);
		}
		
		super.clicked(event, x, y);
	}

}
