package com.elnevex.match3.core;

/**
 * Third link: the movable binds swap (Match3Board.moveBinds), then StepFour.
 */
final class StepThree implements Runnable {
	final StepTwo previous;

	StepThree(StepTwo stepTwo) {
		previous = stepTwo;
	}

	@Override
	public final void run() {
		Match3Board.moveBinds(previous.previous.owner, new StepFour(this));
	}
}
