package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetAllUnreadMessagesListener extends ClickListener {
	final BmobTestScreen outer;

	GetAllUnreadMessagesListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// Calls a static method through the instance and always queries unread messages for
		// receiver "def".
		outer.getAllUnreadMessages();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
