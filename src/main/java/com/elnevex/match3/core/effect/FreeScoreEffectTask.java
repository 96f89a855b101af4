/*
 * Returns a finished ScoreEffect to the shared libGDX pool; the pool then calls its reset, which
 * clears its actions and detaches it.
 */
package com.elnevex.match3.core.effect;

import com.badlogic.gdx.utils.Pools;

final class FreeScoreEffectTask implements Runnable {
	final ScoreEffect owner;

	FreeScoreEffectTask(ScoreEffect scoreEffect) {
		owner = scoreEffect;
	}

	@Override
	public final void run() {
		Pools.get(ScoreEffect.class).free(owner);
	}
}
