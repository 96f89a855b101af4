/*
 * Final step of VerticalMagic's bottom-pivot wave, which detaches that wave image from its parent
 * once its fade-out completes.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class VerticalBottomRemoveTask implements Runnable {
	final VerticalMagic owner;
	private final Image image;

	VerticalBottomRemoveTask(VerticalMagic owner, Image effectImage) {

		this.owner = owner;
		image = effectImage;
	}


	@Override
	public void run() {
		image.remove();
	}
}
