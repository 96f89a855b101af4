/*
 * Builds a grid of tile actors from the level's element text, one actor per cell. Each actor is
 * added as a child and kept in an array indexed by row and then column, which getCell reads back.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.widget.TileActor;
import com.elnevex.match3.core.entity.LevelData;

/**
 * 地图
 * 
 *
 */
public final class BoardView extends Group {
	private TileActor[][] cells;

	public BoardView(Match3Board board) {
		LevelData data = board.levelData;
		int cols = board.columns;
		int rows = board.rows;
		setSize(board.getWidth(), board.getHeight());
		this.cells = new TileActor[rows][];
		//背景设置
		String[][] elementData = data.getElementData();
		for (int row = 0; row < rows; row++) {
			TileActor[] rowCells = new TileActor[cols];
			this.cells[row] = rowCells;
			// Rows are read from the end of the data. With 9 data rows, row 0 takes
			// elementData[8], so the last text row becomes the bottom row. Cells marked "#" get
			// type -1 and all others get type 0.
			String[] arr = elementData[(-1 + elementData.length - row)];
			for (int column = 0; column < arr.length; column++) {
				String color = arr[column];
				TileActor element = new TileActor(column, row, "#".equals(color) ? -1 : 0, board);
				rowCells[column] = element;
                                
				addActor(element);
			}
		}
	}

	public final TileActor getCell(int column, int row) {
		return this.cells[row][column];
	}
}
