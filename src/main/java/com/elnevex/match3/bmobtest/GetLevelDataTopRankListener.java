package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetLevelDataTopRankListener extends ClickListener {
	final BmobTestScreen outer;

	GetLevelDataTopRankListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// The query's results reach TopRankPrinter, never this listener.
		outer.getLevelDataTopRank();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
