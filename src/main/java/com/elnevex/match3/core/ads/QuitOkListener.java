/*
 * Ok-button handler for QuitDialog: runs the confirm callback if one was set. It does not remove
 * the dialog itself.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitOkListener extends ClickListener{
	final QuitDialog dialog;
	QuitOkListener(QuitDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if(dialog.confirmCallback != null){
			dialog.confirmCallback.run();
		}
		
		super.clicked(event, x, y);
	}

}
