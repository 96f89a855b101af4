/*
 * Re-enables input, then collects every element holding horizontal, vertical, cross, grid or
 * add-time magic. Rows run from bottomRow - 1 down to topRow across all columns, so topRow 0 and
 * bottomRow 9 visit rows 8 to 0. If any are found they become the chain and are settled with
 * bonusMode on; otherwise bonusMode is still set and the reward animation plays.
 */
package com.elnevex.match3.core;

import com.elnevex.match3.core.board.BoardProcessor;
import com.elnevex.match3.core.enums.MagicType;

import java.util.ArrayList;
import java.util.List;

final class CheckMagicMatchTask implements Runnable {
	final Match3Board board;

	CheckMagicMatchTask(Match3Board board) {
		this.board = board;
	}

	@Override
	public void run() {
		board.inputEnabled = true;
		BoardProcessor logic = board.boardLogic;
		GameElement[][] cells = board.cells;

		int begin = board.topRow;
		int end = board.bottomRow;
		List<GameElement> targets = new ArrayList<GameElement>();
		int column = cells[0].length;
		for (int i = end - 1; i >= begin; i--) {
			for (int j = 0; j < column; j++) {
				GameElement curr = cells[i][j];
				if (curr != null && curr.getMagic() != null) {
					if (curr.getMagic().getMagicType() == MagicType.horizontal
							|| curr.getMagic().getMagicType() == MagicType.vertical
							|| curr.getMagic().getMagicType() == MagicType.cross
							|| curr.getMagic().getMagicType() == MagicType.grid
							|| curr.getMagic().getMagicType() == MagicType.addTime) {
						targets.add(curr);
					}
				}
			}
		}
		if (targets.size() > 0) {
			board.chain = targets;
			board.bonusMode = true;
			board.settleCurrentChain(true);
		} else {
			board.bonusMode = true;
			board.playRewardAnimation();
		}
	}
}
