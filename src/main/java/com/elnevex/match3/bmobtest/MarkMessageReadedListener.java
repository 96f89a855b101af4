package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MarkMessageReadedListener extends ClickListener {
	final BmobTestScreen outer;

	MarkMessageReadedListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// Calls a static method through outer, so the screen instance plays no part in this
		// request.
		outer.markMessageReaded();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
