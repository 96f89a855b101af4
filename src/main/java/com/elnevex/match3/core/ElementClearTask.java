/*
 * Ends a drop sequence: clears the element's queued moves so the next drop starts empty, then
 * reports the element to the board as done.
 */
package com.elnevex.match3.core;

final class ElementClearTask implements Runnable {
	final GameElement element;
	ElementClearTask(GameElement element) {
		this.element = element;
	}
	@Override
	public void run() {
		element.actions.clear();
		element.board.markPendingDone(element);
		GameElement.resetStaticState();
	}
}
