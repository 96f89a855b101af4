/*
 * On a click, saves a fixed chat message from "abc" to "def" through the screen's static
 * saveChatMessage, then calls ClickListener's clicked.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SaveChatMessageListener extends ClickListener {
	final BmobTestScreen outer;

	SaveChatMessageListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.saveChatMessage();
		super.clicked(event, x, y);
	}
}
