/*
 * When clicked, runs the static updateLevelAndUserInfo through the screen, updating one level
 * record and one user in a single request, then calls super.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class UpdateLevelAndUserListener extends ClickListener {
	final BmobTestScreen outer;

	UpdateLevelAndUserListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.updateLevelAndUserInfo();
		super.clicked(event, x, y);
	}
}
