/*
 * Close-button handler for RecommendDialog: plays the click sound and removes the dialog from its
 * parent. It reads no ad entry, so it is attached even when the ad is null.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class RecommendCloseListener extends ClickListener{
	final RecommendDialog dialog;

	RecommendCloseListener(RecommendDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		
		dialog.remove();
		
		super.clicked(event, x, y);
	}

}
