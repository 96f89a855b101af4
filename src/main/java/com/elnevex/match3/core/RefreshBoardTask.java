/*
 * Runs after a booster's effect: it settles the board chain with the given list, then tells the
 * booster bar to consume a booster of this item's type, in that order.
 */
package com.elnevex.match3.core;

import com.elnevex.match3.core.animation.effects.BoosterItem;

import java.util.List;

final class RefreshBoardTask implements Runnable {
	final Match3Board owner;
	private final List list;
	private final BoosterItem task;

	RefreshBoardTask(Match3Board owner, List list, BoosterItem boosterItem) {
		this.owner = owner;
		this.list = list;
		task = boosterItem;
	}

	@Override
	public final void run() {
		owner.settleChain(true, list);
		owner.gameScreen.getBoosterBar().useBooster(task.getType());
	}
}
