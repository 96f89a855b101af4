package com.elnevex.match3.core.board;

import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.enums.Direction;
import com.elnevex.match3.core.enums.ElementType;

/**
 * 下落和补充：消除后元素向下填补空位，顶部能到达的空位由新元素从棋盘上方落入。
 */
public final class BoardEffects {

	final Match3Board board;

	public BoardEffects(Match3Board board) {
		this.board = board;
	}

	/**
	 * Queues a downward move for every element that falls and every new element, and adds them
	 * to the board's pending cells; the last arrival starts the next cascade. A hole under an
	 * element that cannot fall (a goal) stays empty; blank holes are passed through. With a code,
	 * the first new element has that type (a goal that must come in), otherwise new elements get
	 * a random colour of the level.
	 */
	public void apply(String code) {
		GameElement[][] cells = board.cells;
		int top = board.topRow;
		int bottom = board.bottomRow;
		for (int col = 0; col < board.columns; col++) {
			int spawned = 0;
			for (int row = top; row < bottom; row++) {
				if (cells[row][col] != null) {
					continue;
				}
				int r = row + 1;
				while (r < bottom && (cells[r][col] == null || cells[r][col].getElementType() == ElementType.blank)) {
					r++;
				}
				GameElement ge;
				if (r < bottom) {
					ge = cells[r][col];
					if (!ge.canFall()) {
						continue;
					}
					cells[r][col] = null;
					cells[row][col] = ge;
					ge.setRow(row);
				} else {
					String c = code != null ? code : board.boardFiller.randomCode();
					code = null;
					ge = board.boardFiller.createElement(col, bottom + spawned, c);
					spawned++;
					ge.setRow(row);
					board.addElement(ge);
				}
				ge.addMoveAction(Direction.bottom);
				if (!board.pendingCells.contains(ge)) {
					board.pendingCells.add(ge);
				}
			}
		}
	}
}
