/*
 * When clicked, runs the static getUserRankPosition through the screen with its fixed arguments
 * 150 and 2000, then calls ClickListener's clicked.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetUserRankPositionListener extends ClickListener {
	final BmobTestScreen outer;

	GetUserRankPositionListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.getUserRankPosition();
		super.clicked(event, x, y);
	}
}
