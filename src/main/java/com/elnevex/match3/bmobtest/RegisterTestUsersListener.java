package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RegisterTestUsersListener extends ClickListener {
	final BmobTestScreen outer;

	RegisterTestUsersListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// Runs on the thread delivering the click, which waits through every 200 ms pause inside
		// registerTestUsers.
		outer.registerTestUsers();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
