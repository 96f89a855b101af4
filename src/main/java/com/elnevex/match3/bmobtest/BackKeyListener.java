package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * On the stage of every BaseScreen: the BACK key runs the screen's back hooks (a screen overrides
 * one of them).
 */
final class BackKeyListener extends InputListener {
	final BaseScreen screen;

	BackKeyListener(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean keyDown(InputEvent event, int keycode) {
		if (keycode != Input.Keys.BACK) {
			return false;
		}
		screen.onBack();
		screen.goHome();
		screen.goBack();
		screen.returnToHome();
		return true;
	}
}
