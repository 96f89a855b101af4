/*
 * Builds the board's tile layer from the level's element grid, adding a BarrierTile actor for each
 * cell whose code is tile1 or tile2 and leaving every other cell null in tiles. Rows are stored
 * bottom-up so tiles[y][x] matches the board's lower-left origin.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.elnevex.match3.core.BarrierTile;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.enums.TileType;

/**
 * 游戏中的地块面板
 */
public final class TileBoard extends Group {
    private BarrierTile[][] tiles;

    public TileBoard(LevelData levelData, Match3Board board) {
        int cols = board.columns;
        int rows = board.rows;
        tiles = new BarrierTile[rows][];

        String[][] d = levelData.getElementData();
        for (int k = 0; k < rows; k++) {
            tiles[k] = new BarrierTile[cols];
            //注意坐标转换，默认（0,0）位于左下角。
            final int i = d.length - 1 - k;
            String[] p = d[i];
            for (int j = 0; j < p.length; j++) {
                String c = p[j];
                BarrierTile tile = createTile(j, k, c, board);
                if (tile != null) {
                    tiles[k][j] = tile;
                    addActor(tile);
                }
            }
        }
    }

    public final BarrierTile[][] getTiles() {
        return tiles;
    }

	/**
	 * Returns null for "#" and for any code other than tile1 or tile2. When "/" appears after the
	 * first character, only the text after it is tested, e.g. "A/x" tests "x".
	 */
	private BarrierTile createTile(int x, int y, String type, Match3Board board) {
		int tileType = 0;
		if("#".equals(type)){
    		tileType = -1;
    	}else{
    		String t = type;
    		if(t.indexOf("/")>0){
    			t = type.substring(t.indexOf("/")+1);
    		}
			if(TileType.tile1.getCode().equals(t)) {
				tileType = 1;
			} else if(TileType.tile2.getCode().equals(t)) {
				tileType = 2;
			}
    	}
		
		BarrierTile tile = null;
		if(tileType > 0){
			tile = new BarrierTile(x,y,tileType,board);
		}
		return tile;
	}
	
	
}
