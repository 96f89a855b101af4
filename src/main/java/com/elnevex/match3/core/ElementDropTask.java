/*
 * Runs when the dropIntoPlace fall ends and reports the element to the board as done.
 */
package com.elnevex.match3.core;

final class ElementDropTask implements Runnable {
	final GameElement element;
	ElementDropTask(GameElement element) {
		this.element = element;
	}
	@Override
	public void run() {
		element.board.markPendingDone(element);
	}
}
