/*
 * Sets flag to 3 when a shakeBounce starts, after its random delay.
 */
package com.elnevex.match3.core;

final class ElementShakeTask implements Runnable {
	final GameElement element;
	ElementShakeTask(GameElement element) {
		this.element = element;
	}
	@Override
	public void run() {
		element.setFlag(3);
	}
}
