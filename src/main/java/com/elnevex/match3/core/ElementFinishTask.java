/*
 * Runs 0.4 s after removeWithEffect and calls onFinish, which detaches the element and clears it
 * from the board.
 */
package com.elnevex.match3.core;

import java.util.Map;

final class ElementFinishTask implements Runnable {
	final GameElement element;
	private final Map map;
	ElementFinishTask(GameElement element, Map map) {
		this.element = element;
		this.map = map;
	}

	@Override
	public void run() {
		element.onFinish();
	}
}
