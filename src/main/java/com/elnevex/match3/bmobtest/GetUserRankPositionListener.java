package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetUserRankPositionListener extends ClickListener {
	final BmobTestScreen outer;

	GetUserRankPositionListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// getUserRankPosition is static, so the screen held in outer does not affect this request.
		outer.getUserRankPosition();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
