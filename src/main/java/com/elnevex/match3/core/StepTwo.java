package com.elnevex.match3.core;

/**
 * Second link; passes StepThree to Match3Board.runAfterCheck and goes no further.
 */
final class StepTwo implements Runnable {
	final StepOne previous;

	StepTwo(StepOne stepOne) {
		previous = stepOne;
	}

	@Override
	public final void run() {
		Match3Board.runAfterCheck(previous.owner, new StepThree(this));
	}
}
