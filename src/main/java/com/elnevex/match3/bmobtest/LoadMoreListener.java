/*
 * Loads the next leaderboard page on click: plays the click sound, shows the spinner and requests
 * screen.page, which ApplyRankRunnable has already advanced past the last page shown.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class LoadMoreListener extends ClickListener {
	final LeaderboardScreen screen;
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		screen.loadingImage.setVisible(true);
		
		screen.loadRankPage(screen.page, screen.pageSize);
		super.clicked(event, x, y);
	}

	LoadMoreListener(LeaderboardScreen screen) {
		super();
		this.screen = screen;
	}
}
