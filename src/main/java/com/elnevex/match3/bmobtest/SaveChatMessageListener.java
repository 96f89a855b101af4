package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SaveChatMessageListener extends ClickListener {
	final BmobTestScreen outer;

	SaveChatMessageListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// Reaches a static method through outer. The chat message sent is always the same fixed
		// sample.
		outer.saveChatMessage();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
