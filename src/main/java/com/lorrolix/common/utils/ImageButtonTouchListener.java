/*
 * Tints an image button's picture light gray while it is pressed and back to white when released,
 * passing each touch on to ClickListener so its click and press tracking still work.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ImageButtonTouchListener extends ClickListener {

	private final ImageButton imageButton;
	
	ImageButtonTouchListener(ImageButton imgBtn) {
		this.imageButton = imgBtn;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		this.imageButton.getImage().setColor(Color.LIGHT_GRAY);
		// The superclass result is returned because it decides whether this listener keeps the
		// touch and later receives touchUp.
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		this.imageButton.getImage().setColor(Color.WHITE);
		super.touchUp(event, x, y, pointer, button);
	}
}
