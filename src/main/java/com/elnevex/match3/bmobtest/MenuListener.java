/*
 * Click listener for the menu button: plays the click sound and has the leaderboard screen add a
 * new ProfileDialog to its stage.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class MenuListener extends ClickListener {
	final LeaderboardScreen screen;
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		screen.showMenu();
		super.clicked(event, x, y);
	}

	MenuListener(LeaderboardScreen screen) {
		super();
		this.screen = screen;
	}
}
