/*
 * Starts the top-rank query for level 1000 through the screen when its label is clicked, then lets
 * the base ClickListener handle the click as well.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetLevelDataTopRankListener extends ClickListener {
	final BmobTestScreen outer;

	GetLevelDataTopRankListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		// The query's results reach TopRankPrinter, never this listener.
		outer.getLevelDataTopRank();
		super.clicked(event, x, y);
	}
}
