/*
 * Close-button handler for QuitDialog, doing the same as cancel: it plays the click sound and
 * removes the dialog from its parent, leaving the confirm callback unrun.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class QuitCloseListener extends ClickListener{
	final QuitDialog dialog;
	QuitCloseListener(QuitDialog dialog) {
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
