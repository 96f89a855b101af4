/*
 * Final step of HorizontalMagic's left-pivot wave, which detaches that wave image from its parent
 * after the fade-out finishes.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class HorizontalRightRemoveTask implements Runnable {
	final HorizontalMagic owner;
	private final Image image;


	HorizontalRightRemoveTask(HorizontalMagic owner, Image effectImage) {
		this.owner = owner;
		image = effectImage;
	}


	@Override
	public void run() {
		image.remove();
	}
}
