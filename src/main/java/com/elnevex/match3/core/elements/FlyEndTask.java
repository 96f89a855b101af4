/*
 * Runs when a flying element icon lands: plays the bounce animation on the target item the icon
 * was sent to, just before the icon actor is removed.
 */
package com.elnevex.match3.core.elements;

import com.elnevex.match3.core.animation.effects.TargetItem2;

final class FlyEndTask implements Runnable {
	final AnimatedElement owner;
	private final TargetItem2 targetItem2;

	FlyEndTask(AnimatedElement owner, TargetItem2 targetItem2) {
		this.owner = owner;
		this.targetItem2 = targetItem2;
	}

	public final void run() {
		this.targetItem2.playBounceAnimation();
	}
}
