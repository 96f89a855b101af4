/*
 * Starts registerTestUsers when its label is clicked, so this handler waits out every 200 ms pause
 * before super runs.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RegisterTestUsersListener extends ClickListener {
	final BmobTestScreen outer;

	RegisterTestUsersListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.registerTestUsers();
		super.clicked(event, x, y);
	}
}
