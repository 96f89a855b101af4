/*
 * When the close button is clicked, calls the screen's close to switch to the menu screen, then
 * passes the click on to ClickListener.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener extends ClickListener {
	final BmobTestScreen outer;

	CloseClickListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.close();
		super.clicked(event, x, y);
	}
}
