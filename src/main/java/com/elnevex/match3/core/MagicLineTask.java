/*
 * Turns one element into line magic with a light flash and removes the marker image. An even index
 * gives horizontal and an odd one vertical, so indexes 0, 1 and 2 yield horizontal, vertical and
 * horizontal.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.elnevex.match3.core.magic.MagicFactory;
import com.elnevex.match3.core.enums.MagicType;

final class MagicLineTask implements Runnable {
	final Match3Board board;
	private final GameElement element;
	private final int index;
	private final Image image;

	MagicLineTask(Match3Board board, GameElement element, int index, Image image) {
		this.board = board;
		this.element = element;
		this.index = index;
		this.image = image;
	}

	@Override
	public void run() {
		element.playLightEffect();
		element.setMagic(MagicFactory.create(index % 2 == 0 ? MagicType.horizontal : MagicType.vertical));
		image.remove();
	}
}
