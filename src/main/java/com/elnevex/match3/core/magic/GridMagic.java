/*
 * Clears the eight cells around an element, leaving its own cell. getPath checks each neighbour
 * against the board's columns and its topRow to bottomRow span and keeps only occupied cells.
 * getActors supplies one large bomb animation centred on the element.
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
 * 破坏周围3*3范围内的方块，中心点不破坏
 * 
 */
public final class GridMagic extends MagicBehavior {

	@Override
	public MagicType getMagicType() {
		return MagicType.grid;
	}

	@Override
	protected void onActorAdded() {
		SoundUtils.playSound("sound.magic.grid");
	}

	@Override
	public List<GridPoint2> getPath() {
		// A capacity of 9 holds all eight neighbours.
		List<GridPoint2> gridList = new ArrayList<GridPoint2>(9);

		Match3Board board = element.getBoard();
		int col = element.getCol();
		int row = element.getRow();

		int columns = board.getColumns();
		int topRow = board.getTopRow();
		int bottomRow = board.getBottomRow();
		GameElement[][] cells = board.cells;
		// Neighbours are visited in this order: row + 1 (left, centre, right), then the same row
		// (left, right), then row - 1 (left, centre, right). A left cell needs col - 1 >= 0 and a
		// right cell needs col + 1 < columns. Row + 1 must lie below bottomRow, and row - 1 must
		// be at or above topRow.
		if (col - 1 >= 0 && row + 1 < bottomRow) {
			GameElement element = cells[row + 1][col - 1];
			if (element != null) {
				gridList.add(new GridPoint2(col - 1, row + 1));
			}
		}
		if (col >= 0 && row + 1 < bottomRow) {
			GameElement element = cells[row + 1][col];
			if (element != null) {
				gridList.add(new GridPoint2(col, row + 1));
			}
		}
		if (col + 1 < columns && row + 1 < bottomRow) {
			GameElement element = cells[row + 1][col + 1];
			if (element != null) {
				gridList.add(new GridPoint2(col + 1, row + 1));
			}
		}

		if (col - 1 >= 0 && row < bottomRow) {
			GameElement element = cells[row][col - 1];
			if (element != null) {
				gridList.add(new GridPoint2(col - 1, row));
			}
		}
		if (col + 1 < columns && row < bottomRow) {
			GameElement element = cells[row][col + 1];
			if (element != null) {
				gridList.add(new GridPoint2(col + 1, row));
			}
		}



		// At col 0 on topRow, every left and row - 1 entry is skipped, leaving at most (0, row +
		// 1), (1, row + 1) and (1, row).
		if (col - 1 >= 0 && row - 1 >= topRow) {
			GameElement element = cells[row - 1][col - 1];
			if (element != null) {
				gridList.add(new GridPoint2(col - 1, row - 1));
			}
		}
		if (col >= 0 && row - 1 >= topRow) {
			GameElement element = cells[row - 1][col];
			if (element != null) {
				gridList.add(new GridPoint2(col, row - 1));
			}
		}
		if (col + 1 < columns && row - 1 >= topRow) {
			GameElement element = cells[row - 1][col + 1];
			if (element != null) {
				gridList.add(new GridPoint2(col + 1, row - 1));
			}
		}

		return gridList;
	}

	@Override
	public List<AnimationActor> getActors() {
		List<AnimationActor> actorList = new ArrayList<AnimationActor>(1);

		AnimationActor effectActor = AnimationUtils.createAnimation("boosterBombAnimation");
		// The animation is 600 by 600, centred on the element's centre.
		effectActor.setSize(600, 600);
		effectActor.setPosition(element.getX(Align.center), element.getY(Align.center), Align.center);
		actorList.add(effectActor);

		return actorList;
	}


}
