/*
 * Draws one board background cell at its grid position, skipping holes marked by state -1.
 */
package com.elnevex.match3.core.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;

/**
 * 棋盘的背景格；state为-1时是空洞，不绘制。
 */
public final class TileActor extends Actor {
	final int state;

	public TileActor(int col, int row, int state, Match3Board board) {
		this.state = state;
		// Column and row times the cell size, e.g. col 2, row 3 sits at (2*CELL_WIDTH,
		// 3*CELL_HEIGHT).
		setBounds(col * GameElement.CELL_WIDTH, row * GameElement.CELL_HEIGHT, GameElement.CELL_WIDTH,
				GameElement.CELL_HEIGHT);
		// Tiles ignore touches so they never take input meant for other actors.
		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (state == -1) {
			return;
		}
		Color c = getColor();
		// Multiplies in parentAlpha so fades of the board reach the tile.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(SceneUtils.findRegion("elements/cellBg"), getX(), getY(), getWidth(), getHeight());
	}
}
