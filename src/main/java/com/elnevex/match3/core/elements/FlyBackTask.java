package com.elnevex.match3.core.elements;

final class FlyBackTask implements Runnable {
	final AnimatedElement owner;
	private final boolean removed;

	FlyBackTask(AnimatedElement owner, boolean removed) {
		this.owner = owner;
		this.removed = removed;
	}

	/**
	 * Runs mid-flight. removed is onFinish's flag, passed to handleFinish.
	 */
	public final void run() {
		this.owner.board.removeElement(this.owner, this.removed);
		this.owner.handleFinish(this.removed);
	}
}
