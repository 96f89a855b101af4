/*
 * Animation-end step that re-enables board input and then runs an optional callback; input is
 * restored first, and a null callback is skipped.
 */
package com.elnevex.match3.core;

final class NotifyDoneTask implements Runnable {
	final Match3Board owner;
	private final Runnable callback;

	NotifyDoneTask(Match3Board owner, Runnable runnable) {
		this.owner = owner;
		callback = runnable;
	}

	@Override
	public final void run() {
		owner.setInputEnabled(true);
		if (callback != null) {
			callback.run();
		}
	}
}
