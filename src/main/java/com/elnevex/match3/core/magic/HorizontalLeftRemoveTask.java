/*
 * Final step of HorizontalMagic's right-pivot wave, which detaches that wave image from its parent
 * once its fade-out ends.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class HorizontalLeftRemoveTask implements Runnable {
	final HorizontalMagic owner;
	private final Image image;


	HorizontalLeftRemoveTask(HorizontalMagic owner, Image image) {

		this.owner = owner;
		this.image = image;
	}


	@Override
	public void run() {
		image.remove();
	}
}
