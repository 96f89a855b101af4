/*
 * Cancel-button handler for QuitDialog: plays the click sound and removes the dialog from its
 * parent without running the confirm callback.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class QuitCancelListener extends ClickListener{
	final QuitDialog dialog;
	QuitCancelListener(QuitDialog dialog) {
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
