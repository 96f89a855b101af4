package com.elnevex.match3.core;

/**
 * Fourth link; passes StepFive to the board's runIfPresent and goes no further.
 */
final class StepFour implements Runnable {
	final StepThree previous;

	StepFour(StepThree stepThree) {
		previous = stepThree;
	}

	@Override
	public final void run() {
		previous.previous.previous.owner.runIfPresent(new StepFive(this));
	}
}
