/*
 * Completes a bad-cover animation. It removes the temporary cover image, gives the element a
 * bad-cover magic from the factory, re-enables input and then runs the optional callback.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.elnevex.match3.core.magic.MagicFactory;
import com.elnevex.match3.core.enums.MagicType;

final class RemoveBadCoverTask implements Runnable {
	final Match3Board owner;
	private final Image cover;
	private final GameElement element;
	private final Runnable callback;

	RemoveBadCoverTask(Match3Board owner, Image image, GameElement gameElement, Runnable runnable) {
		this.owner = owner;
		cover = image;
		element = gameElement;
		callback = runnable;
	}

	@Override
	public final void run() {
		cover.remove();
		element.setMagic(MagicFactory.create(MagicType.badCover));
		// Input is restored before the callback runs; when the callback is null, only input is
		// restored.
		owner.setInputEnabled(true);
		if (callback != null) {
			callback.run();
		}
	}
}
