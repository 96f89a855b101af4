package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetLatelyMessagesListener extends ClickListener {
	final BmobTestScreen outer;

	GetLatelyMessagesListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// Calls a static method through outer. Both ids are fixed, so every click sends the same
		// query.
		outer.getLatelyMessages();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
