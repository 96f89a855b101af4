/*
 * Click listener for the close button: it returns the leaderboard screen to level selection
 * through goBack, then lets ClickListener finish its own handling.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseListener extends ClickListener {
	final LeaderboardScreen screen;
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		screen.goBack();
		super.clicked(event, x, y);
	}

	CloseListener(LeaderboardScreen screen) {
		super();
		this.screen = screen;
	}
}
