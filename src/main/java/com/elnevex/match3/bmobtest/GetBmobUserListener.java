package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetBmobUserListener extends ClickListener {
	final BmobTestScreen outer;

	GetBmobUserListener(BmobTestScreen paramGameScreen) {
		this.outer = paramGameScreen;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		// getBmobUser is static, so this always looks up the same fixed id, whatever screen is
		// held.
		outer.getBmobUser();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
