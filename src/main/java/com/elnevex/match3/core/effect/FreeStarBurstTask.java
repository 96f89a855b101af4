/*
 * Returns a finished StarBurstEffect to the shared libGDX pool, whose free calls reset to clear
 * its actions and detach it.
 */
package com.elnevex.match3.core.effect;

import com.badlogic.gdx.utils.Pools;

final class FreeStarBurstTask implements Runnable {
	final StarBurstEffect owner;

	FreeStarBurstTask(StarBurstEffect starBurstEffect) {
		owner = starBurstEffect;
	}

	@Override
	public final void run() {
		Pools.get(StarBurstEffect.class).free(owner);
	}
}
