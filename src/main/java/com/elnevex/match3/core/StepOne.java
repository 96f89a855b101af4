package com.elnevex.match3.core;

/**
 * First link of a deferred chain; hands StepTwo to Match3Board.runIfPresent.
 */
final class StepOne implements Runnable {
	final Match3Board owner;

	StepOne(Match3Board owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Match3Board.runIfPresent(owner, new StepTwo(this));
	}
}
