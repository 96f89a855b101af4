/*
 * Finishes clearing a goal cell once its animation ends. It counts the collected goal toward the
 * bring-goals target when the level has one, empties the grid slot and detaches the holder. It
 * then either drops in a fresh goal or lets the board check for moves, and in every branch it
 * re-enables input last.
 */
package com.elnevex.match3.core;

import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.animation.effects.TargetItem2;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.PassConditionType;

import java.util.List;

final class CellClearTask implements Runnable {
	final Match3Board owner;
	private final TargetItem2 cell;
	private final GameElement element;
	private final GameElement holder;

	CellClearTask(Match3Board owner, TargetItem2 targetItem2, GameElement gameElement, GameElement gameElement1) {
		this.owner = owner;
		cell = targetItem2;
		element = gameElement;
		holder = gameElement1;
	}

	@Override
	public final void run() {
		// A missing or zero bring-goals target means goals are not tracked, so neither the cell's
		// progress nor the level progress is counted.
		Integer integer = owner.passCondition.getTargetMap().get(PassConditionType.bringGoals.getType());
		if (integer != null && integer.intValue() > 0) {
			cell.incrementProgress();
			owner.levelProgress.addTargetCount(PassConditionType.bringGoals.getType());
		}
		// The slot is nulled before the refill or move check below reads the grid.
		owner.cells[element.getRow()][element.getCol()] = null;
		holder.remove();
		if (cell.getRemaining() > 0) {
			List<GameElement> list = owner.boardLogic.findElements(ElementType.goal);
			// More goals still needed than are on the board, so a new goal falls in with the
			// refill; its landing continues the cascade.
			if (cell.getRemaining() > list.size()) {
				SoundUtils.playSound("sound.create.target");
				owner.dropAndRefill(ElementType.goal.getCode());
			} else {
				owner.checkForMoves();
			}
		} else {
			owner.checkForMoves();
		}
		// Input comes back only after the follow-up step has been started.
		owner.inputEnabled = true;
	}
}
