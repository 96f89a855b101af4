package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class UpdateLevelAndUserListener extends ClickListener {
	final BmobTestScreen outer;

	UpdateLevelAndUserListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// Calls a static method through the instance. Only the class of outer matters here, not
		// its state.
		outer.updateLevelAndUserInfo();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
