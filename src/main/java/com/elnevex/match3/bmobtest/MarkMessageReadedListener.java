/*
 * On a click, marks the fixed chat message id as read by calling the screen's static
 * markMessageReaded, then runs the inherited handler.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MarkMessageReadedListener extends ClickListener {
	final BmobTestScreen outer;

	MarkMessageReadedListener(BmobTestScreen screen) {
		this.outer = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		outer.markMessageReaded();
		super.clicked(event, x, y);
	}
}
