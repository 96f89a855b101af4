/*
 * When clicked, runs the screen's static getLatelyMessages for its two fixed ids, then defers to
 * ClickListener's clicked.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetLatelyMessagesListener extends ClickListener {
	final BmobTestScreen outer;

	GetLatelyMessagesListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.getLatelyMessages();
		super.clicked(event, x, y);
	}
}
