package com.elnevex.match3.core.elements;

final class BarrierHitTask implements Runnable {
	final IceBarrierElement owner;

	BarrierHitTask(IceBarrierElement owner) {
		this.owner = owner;
	}

	/**
	 * The ice stays in its cell; it only leaves the board's settled set.
	 */
	public final void run() {
		this.owner.board.removeElement(this.owner, false);
	}
}
