/*
 * Deferred step that plays the grid magic sound and then adds the given animation actor to the
 * board's effect layer, so both happen at the moment the task runs.
 */
package com.elnevex.match3.core;

import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.SoundUtils;

final class AddActorTask implements Runnable {
	final Match3Board owner;
	private final AnimationActor actor;

	AddActorTask(Match3Board owner, AnimationActor animationActor) {
		this.owner = owner;
		actor = animationActor;
	}

	@Override
	public final void run() {
		SoundUtils.playSound("sound.magic.grid");
		owner.effectLayer.addActor(actor);
	}
}
