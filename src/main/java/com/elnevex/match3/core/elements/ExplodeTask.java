/*
 * Deferred body of AnimatedElement.removeWithEffect. hide must run before onFinish, because
 * onFinish clears or lowers the magic that hide reads.
 */
package com.elnevex.match3.core.elements;

import java.util.Map;

final class ExplodeTask implements Runnable {
	final AnimatedElement owner;
	private final Map actionParams;

	ExplodeTask(AnimatedElement owner, Map actionParams) {
		this.owner = owner;
		this.actionParams = actionParams;
	}

	public final void run() {
		this.owner.hide();
		this.owner.onFinish();
	}
}
