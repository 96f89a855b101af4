package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener extends ClickListener {
	final BmobTestScreen outer;

	CloseClickListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	/**
	 * Closes the screen first, then passes the click on to ClickListener's own handling.
	 */
	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		outer.close();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
