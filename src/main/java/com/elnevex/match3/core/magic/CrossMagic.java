/*
 * Cross-shaped clear. getPath lists every occupied cell in the element's row and column. activate
 * plays the sound and places two crossing strip animations on the board's effect layer, centred on
 * the element.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.enums.MagicType;

import java.util.ArrayList;
import java.util.List;

/**
 * 破坏所在的整行和整列方块。
 * 
 */
public final class CrossMagic extends MagicBehavior {

	@Override
	public MagicType getMagicType() {
		return MagicType.cross;
	}

	@Override
	protected void onActorAdded() {
		SoundUtils.playSound("sound.magic.cross");
	}

	@Override
	public List<GridPoint2> getPath() {
		// Cells are read as cells[row][col] but stored as GridPoint2(x = column, y = row).
		List<GridPoint2> gridList = new ArrayList<GridPoint2>(9);

		Match3Board board = element.getBoard();
		int col = element.getCol();
		int row = element.getRow();

		int columns = board.getColumns();
		int topRow = board.getTopRow();
		int bottomRow = board.getBottomRow();
		GameElement[][] cells = board.cells;
		// The row scan covers all columns, and the column scan below runs from topRow inclusive to
		// bottomRow exclusive. Both loops add the element's own cell when it is occupied.
		for (int i = 0; i < columns; i++) {
			GameElement element = cells[row][i];
			if (element != null) {
				gridList.add(new GridPoint2(i, row));
			}
		}
		for (int j = topRow; j < bottomRow; j++) {
			GameElement element = cells[j][col];
			if (element != null) {
				gridList.add(new GridPoint2(col, j));
			}
		}

		return gridList;
	}

	@Override
	public void activate() {
		SoundUtils.playSound("sound.magic.cross");

		AnimationActor effectActor = AnimationUtils.createAnimation("boosterCrossAnimation1");
		// The horizontal strip is 1440 wide and 120 high; the second strip swaps these so it runs
		// vertically.
		effectActor.setSize(1440, 120);
		effectActor.setPosition(element.getX(Align.center), element.getY(Align.center), Align.center);
		element.getBoard().effectLayer.addActor(effectActor);

		effectActor = AnimationUtils.createAnimation("boosterCrossAnimation2");
		effectActor.setSize(120, 1440);
		effectActor.setPosition(element.getX(Align.center), element.getY(Align.center), Align.center);
		element.getBoard().effectLayer.addActor(effectActor);
	}
}
