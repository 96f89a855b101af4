/*
 * Turns touches into chain actions: touch down presses the element under the finger, each new cell
 * dragged over is selected, and lifting submits the chain. Only pointer 0 counts, and down and
 * drag do nothing while the board blocks input. current remembers the last cell, so moving within
 * it selects nothing again.
 */
package com.elnevex.match3.core.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;

/**
 * 棋盘的触摸：按下开始连链或使用道具，拖过一个格子选中它，抬起提交连链；只在棋盘允许操作时响应。
 */
final class BoardTouchListener extends InputListener {
	final Match3Board board;

	/** 最后一次拖过的元素，同一格子不重复选择。 */
	private GameElement current;

	BoardTouchListener(Match3Board board) {
		this.board = board;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != 0 || !board.isInputEnabled()) {
			return false;
		}
		// Touch down uses the whole cell, so a tap near an edge still counts; returning true even
		// over an empty spot keeps drag and up events coming.
		current = find(x, y, false);
		if (current != null) {
			board.pressElement(current);
		}
		return true;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (pointer != 0 || !board.isInputEnabled()) {
			return;
		}
		// Only the inner part of a cell counts while dragging, so a diagonal move does not pick
		// the side cells it passes.
		GameElement ge = find(x, y, true);
		if (ge != null && ge != current) {
			current = ge;
			board.selectElement(ge);
		}
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != 0) {
			return;
		}
		// Cleared before the input check, so the next touch starts fresh even when input is off.
		current = null;
		if (board.isInputEnabled()) {
			board.submitChain();
		}
	}

	/** 棋盘坐标所在格子的元素，inner为true时只认格子中心的圆形区域。 */
	private GameElement find(float x, float y, boolean inner) {
		float lx = x - board.cellLayer.getX();
		float ly = y - board.cellLayer.getY();
		// floor rather than a cast turns small negative offsets into -1, so points left of or
		// below the layer are rejected.
		int col = (int) Math.floor(lx / GameElement.CELL_WIDTH);
		int row = (int) Math.floor(ly / GameElement.CELL_HEIGHT);
		if (col < 0 || col >= board.columns || row < board.topRow || row >= board.bottomRow) {
			return null;
		}
		if (inner) {
			float dx = lx - (col + 0.5f) * GameElement.CELL_WIDTH;
			float dy = ly - (row + 0.5f) * GameElement.CELL_HEIGHT;
			// The inner circle's radius is 0.4 of the cell width, e.g. 40 for a cell 100 wide.
			float r = 0.4f * GameElement.CELL_WIDTH;
			if (dx * dx + dy * dy > r * r) {
				return null;
			}
		}
		return board.cells[row][col];
	}
}
