package com.elnevex.match3.core;

/**
 * Second link: a bad cover spreads (Match3Board.spreadBadCover), then StepThree.
 */
final class StepTwo implements Runnable {
	final StepOne previous;

	StepTwo(StepOne stepOne) {
		previous = stepOne;
	}

	@Override
	public final void run() {
		Match3Board.spreadBadCover(previous.owner, new StepThree(this));
	}
}
