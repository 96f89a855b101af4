/*
 * Ends a barrier's break once its effect delay has passed: removes it from the board model, then
 * from its parent actor.
 */
package com.elnevex.match3.core.elements;

final class BarrierBreakTask implements Runnable {
	final BarrierElement owner;

	BarrierBreakTask(BarrierElement owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.board.removeElement(this.owner, true);
		this.owner.remove();
	}
}
