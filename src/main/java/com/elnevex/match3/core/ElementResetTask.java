/*
 * Last step of shakeBounce: puts flag back to 0 and the origin back at the center, undoing the
 * bottom-center pivot that the bounce used.
 */
package com.elnevex.match3.core;

final class ElementResetTask implements Runnable {
	final GameElement element;
	ElementResetTask(GameElement element) {
		this.element = element;
	}
	@Override
	public void run() {
		element.setFlag(0);
		element.setOrigin(element.getWidth() / 2, element.getHeight() / 2);
	}
}
