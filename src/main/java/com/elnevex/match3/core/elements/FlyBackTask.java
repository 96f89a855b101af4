package com.elnevex.match3.core.elements;

final class FlyBackTask implements Runnable {
	final AnimatedElement owner;
	private final boolean complete;

	FlyBackTask(AnimatedElement owner, boolean complete) {
		this.owner = owner;
		this.complete = complete;
	}

	/**
	 * Runs mid-flight. complete is onFinish's fly flag, passed to handleFinish.
	 */
	public final void run() {
		this.owner.board.removeElement(this.owner, this.complete);
		this.owner.handleFinish(this.complete);
	}
}
