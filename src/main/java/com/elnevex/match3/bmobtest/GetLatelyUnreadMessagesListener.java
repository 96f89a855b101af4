/*
 * Click handler that triggers the static getLatelyUnreadMessages on the screen, whose result goes
 * to a printer with no screen reference, then calls super.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetLatelyUnreadMessagesListener extends ClickListener {
	final BmobTestScreen outer;

	GetLatelyUnreadMessagesListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.getLatelyUnreadMessages();
		super.clicked(event, x, y);
	}
}
