package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetLatelyUnreadMessagesListener extends ClickListener {
	final BmobTestScreen outer;

	GetLatelyUnreadMessagesListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// getLatelyUnreadMessages is static, so outer only names the class. Every click sends the
		// same two fixed ids.
		outer.getLatelyUnreadMessages();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
