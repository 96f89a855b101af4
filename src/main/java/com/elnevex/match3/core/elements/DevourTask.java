/*
 * Runs when the devour animation ends. It creates a new devourer at the eaten cell, stores it in
 * the board grid and the effect layer, turns input back on, then calls the optional continuation.
 */
package com.elnevex.match3.core.elements;

import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.enums.ElementType;

final class DevourTask implements Runnable {
	final DevourerElement owner;
	private final int col;
	private final int row;
	private final Runnable runnable;

	DevourTask(DevourerElement owner, int col, int row, Runnable runnable) {
		this.owner = owner;
		this.col = col;
		this.row = row;
		this.runnable = runnable;
	}

	public final void run() {
		GameElement element = this.owner.board.boardFiller.createElement(this.col, this.row, ElementType.devourer.getCode());
		// The grid is indexed row first.
		this.owner.board.cells[this.row][this.col] = element;
		this.owner.board.effectLayer.addActor(element);
		this.owner.board.setInputEnabled(true);
		if (this.runnable != null) {
			this.runnable.run();
		}

	}
}
