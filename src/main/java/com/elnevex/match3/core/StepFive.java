/*
 * Last link of the after-turn chain that StepOne starts; it reaches the board through four
 * previous links. It clears the devourer and bad-cover flags. When collectGoals, the finished flag
 * and checkResult all come back false, and hasMoves finds no move between topRow and bottomRow, it
 * shuffles the board.
 */
package com.elnevex.match3.core;

import com.elnevex.match3.core.board.BoardProcessor;

final class StepFive implements Runnable {
	final StepFour previous;

	StepFive(StepFour stepFour) {
		previous = stepFour;
	}

	@Override
	public final void run() {
		// Both flags are reset on every pass, whatever the checks below decide.
		previous.previous.previous.previous.owner.hasDevourer = false;
		previous.previous.previous.previous.owner.hasBadCover = false;
		if (!Match3Board.collectGoals(previous.previous.previous.previous.owner)
			&& !previous.previous.previous.previous.owner.finished
			&& !Match3Board.checkResult(previous.previous.previous.previous.owner)) {
			BoardProcessor boardProcessor = previous.previous.previous.previous.owner.boardLogic;
			if (!BoardProcessor.hasMoves(previous.previous.previous.previous.owner.cells,
				previous.previous.previous.previous.owner.topRow,
				previous.previous.previous.previous.owner.bottomRow)) {
				previous.previous.previous.previous.owner.shuffleBoard();
			}
		}
	}
}
