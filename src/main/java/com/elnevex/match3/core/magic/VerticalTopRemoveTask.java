/*
 * Final step of VerticalMagic's top-pivot wave, which detaches that wave image from its parent
 * after its fade-out ends.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class VerticalTopRemoveTask implements Runnable {
	final VerticalMagic owner;
	private final Image image;

	VerticalTopRemoveTask(VerticalMagic owner, Image image) {

		this.owner = owner;
		this.image = image;
	}


	@Override
	public void run() {
		image.remove();
	}
}
