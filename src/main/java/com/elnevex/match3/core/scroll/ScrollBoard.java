/*
 * Shows a nine-row window of a taller board: the constructor offsets each child layer to show the
 * last nine rows, act() steps the window one row when the board is idle and row topRow is clear,
 * and draw() clips to the board's bounds.
 */
package com.elnevex.match3.core.scroll;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.elements.AnimatedElement;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.enums.ElementType;

/**
 * 滚动棋盘：关卡数据超过9行时，只显示并操作9行的窗口。窗口从最上面开始，当窗口最下面一行没有障碍和地块时，窗口下移一行。
 */
public final class ScrollBoard extends Match3Board {

	/** 窗口的行数。 */
	public static final int WINDOW_ROWS = 9;

	public ScrollBoard(LevelData levelData) {
		super(levelData);
		// E.g. 12 rows: topRow 3, bottomRow 12, and every layer is shifted down by three cell
		// heights.
		topRow = rows - WINDOW_ROWS;
		bottomRow = rows;
		setHeight(WINDOW_ROWS * GameElement.CELL_HEIGHT);
		for (Actor layer : getChildren()) {
			layer.setY(-topRow * GameElement.CELL_HEIGHT);
		}
	}

	@Override
	public void act(float d) {
		super.act(d);
		// The window shifts only when the board is idle (input on, nothing pending or matched), so
		// it never moves mid-cascade.
		if (topRow > 0 && isInputEnabled() && lastElementType == null && pendingCells.isEmpty() && matchedCells.isEmpty()
				&& isRowCleared(topRow)) {
			topRow--;
			bottomRow--;
			for (Actor layer : getChildren()) {
				layer.addAction(Actions.moveBy(0, GameElement.CELL_HEIGHT, 0.3f, Interpolation.pow2Out));
			}
		}
	}

	/** 一行中只剩普通元素（没有消极魔法）和空洞，也没有地块。 */
	private boolean isRowCleared(int row) {
		for (int col = 0; col < columns; col++) {
			GameElement ge = cells[row][col];
			if (cellOverlays[row][col] != null) {
				return false;
			}
			// Null, blank, and animated elements with no magic or positive magic count as cleared;
			// anything else blocks the row.
			if (ge != null && ge.getElementType() != ElementType.blank && !(ge instanceof AnimatedElement
					&& (ge.getMagic() == null || ge.getMagic().getMagicType().isPositive()))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.flush();
		if (clipBegin()) {
			super.draw(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}
}
