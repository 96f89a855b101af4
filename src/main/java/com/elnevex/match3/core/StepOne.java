package com.elnevex.match3.core;

/**
 * First link of the after-turn chain: a devourer eats (Match3Board.tryDevour), then StepTwo.
 */
final class StepOne implements Runnable {
	final Match3Board owner;

	StepOne(Match3Board owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Match3Board.tryDevour(owner, new StepTwo(this));
	}
}
