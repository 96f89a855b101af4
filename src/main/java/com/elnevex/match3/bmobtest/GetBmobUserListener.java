/*
 * On a click, calls the static getBmobUser through the screen reference, then lets ClickListener's
 * own clicked run afterwards.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetBmobUserListener extends ClickListener {
	final BmobTestScreen outer;

	GetBmobUserListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.getBmobUser();
		super.clicked(event, x, y);
	}
}
