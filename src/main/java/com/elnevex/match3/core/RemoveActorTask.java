/*
 * Returns the particle actor to its pool and then takes it off the stage, which ends a
 * LineStepTask flight.
 */
package com.elnevex.match3.core;

import com.lorrolix.common.scene2d.particle.PooledParticleActor;

final class RemoveActorTask implements Runnable {
	final LineStepTask parent;
	private final PooledParticleActor actor;

	RemoveActorTask(LineStepTask parent, PooledParticleActor actor) {
		this.parent = parent;
		this.actor = actor;
	}

	@Override
	public void run() {
		actor.release();
		actor.remove();
	}
}
