/*
 * Draws one barrier cell and runs its break-down. Each reduce lowers state by one, and at zero
 * crush hides the tile and records the time. On a later act call, at least delay milliseconds
 * after that, the tile detaches itself and calls board.onBarrierRemoved.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;

public final class BarrierTile extends Actor {

	int col;
	int row;
	
	/**
	 * 为0时不显示纹理，破坏后移除
	 */
	int state;

	private long crushTime;
	
	private long delay = 50;
	
	Match3Board board;

	TextureRegion normalTexture;
	
	TextureRegion crushTexture1;
	
	TextureRegion crushTexture2;
	
	public BarrierTile(int col, int row, int state, Match3Board board) {
		this.col = col;
		this.row = row;
		this.state = state;
		this.board = board;
		this.setWidth(GameElement.CELL_WIDTH);
		this.setHeight(GameElement.CELL_HEIGHT);
		SceneUtils.centerOrigin(this);

		// Placed by its bottom-left corner, unlike GameElement, which centers itself: col 2, row 3
		// at scale 1 lands at (200, 300).
		this.setX(this.col * GameElement.CELL_WIDTH);
		this.setY(this.row * GameElement.CELL_HEIGHT);
		
		normalTexture = SceneUtils.findRegion("common/blank");
		crushTexture1 = SceneUtils.findRegion("elements/tile1");
		crushTexture2 = SceneUtils.findRegion("elements/tile2");
	}
	
	/**
	 * 减少一层，最后一层时破坏。
	 */
	public void reduce() {
		// From state 2 two calls are needed, and the second one crushes; a state already at 0 or
		// below crushes on the first call.
		state--;
		if (state <= 0) {
			crush();
		}
	}

	/**
	 * 破坏栅栏
	 */
	public void crush(){
		SoundUtils.playSound("sound.barrier.crush");
		this.crushTime = System.currentTimeMillis();
		state = 0;
		setVisible(false);
	}

	@Override
	public void act(float delta) {
		// crushTime stays 0 until crush, so a barrier that was never crushed is never removed
		// here; with delay 50, removal happens on the first frame at least 50 ms after the crush.
		if(crushTime>0 && (System.currentTimeMillis()-crushTime)>=delay && state==0){
			remove();
			board.onBarrierRemoved(this);
		}
		super.act(delta);
	}

	public int getState() {
		return state;
	}

	public int getRow() {
		return row;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// States 1 and 2 get their own textures, and any other value draws the blank region. The
		// barrier is drawn at scale 1 with no rotation, so actor scale and rotation never show.
		TextureRegion texture = normalTexture;
		if(state==1){
			texture = crushTexture1;
		}else if(state==2){
			texture = crushTexture2;
		}
		batch.draw(texture, getX(), getY(),GameElement.CELL_WIDTH/2,GameElement.CELL_HEIGHT/2, GameElement.CELL_WIDTH, GameElement.CELL_HEIGHT, 1, 1, 0);
	}
}
