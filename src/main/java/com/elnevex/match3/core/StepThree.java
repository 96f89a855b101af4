package com.elnevex.match3.core;

/**
 * Third link; passes StepFour to Match3Board.runAfterAnimation and goes no further.
 */
final class StepThree implements Runnable {
	final StepTwo previous;

	StepThree(StepTwo stepTwo) {
		previous = stepTwo;
	}

	@Override
	public final void run() {
		Match3Board.runAfterAnimation(previous.previous.owner, new StepFour(this));
	}
}
