/*
 * When its label is clicked, runs the static getAllUnreadMessages through the held screen,
 * querying receiver "def", then hands the click to ClickListener.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetAllUnreadMessagesListener extends ClickListener {
	final BmobTestScreen outer;

	GetAllUnreadMessagesListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.getAllUnreadMessages();
		super.clicked(event, x, y);
	}
}
