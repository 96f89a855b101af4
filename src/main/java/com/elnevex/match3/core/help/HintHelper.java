/*
 * Draws a guide hand on the guide levels listed in GUIDES. The caller steps it through: showStep
 * starts drawing and resets the clock, update adds frame time while the hand moves, completeStep
 * hides the hand and advances, and finish removes the actor. getStepPoints indexes the current
 * step directly, so hasStep must be true first. Build it only for a level where isGuideLevel is
 * true, since steps comes straight from GUIDES. Touches pass through to the board below.
 */
package com.elnevex.match3.core.help;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.GameElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新手引导：引导关卡的每一步高亮几个格子，一只手沿这些格子移动，提示玩家把它们连起来。
 */
public final class HintHelper extends Actor {

	/** 引导关卡的步骤，每步是一组格子(列, 行)，行0在最下面；格子与关卡数据一致。 */
	private static final Map<Integer, int[][][]> GUIDES = new HashMap<Integer, int[][][]>();

	static {
		GUIDES.put(1, new int[][][] { { { 3, 0 }, { 4, 0 }, { 5, 0 } }, { { 0, 1 }, { 1, 2 }, { 2, 3 } } });
		GUIDES.put(2, new int[][][] { { { 2, 1 }, { 3, 2 }, { 4, 2 }, { 5, 1 } } });
	}

	/** 手从一个格子移到下一个格子的时间。 */
	private static final float STEP_TIME = 0.5f;

	private final int[][][] steps;
	private int index;
	private float time;
	private boolean showing;

	public HintHelper(int level) {
		steps = GUIDES.get(level);
		setTouchable(Touchable.disabled);
	}

	public static boolean isGuideLevel(int level) {
		return GUIDES.containsKey(level);
	}

	public boolean hasStep() {
		return index < steps.length;
	}

	public List<GridPoint2> getStepPoints() {
		List<GridPoint2> points = new ArrayList<GridPoint2>();
		for (int[] p : steps[index]) {
			points.add(new GridPoint2(p[0], p[1]));
		}
		return points;
	}

	public void showStep() {
		showing = true;
		time = 0;
	}

	/** 当前这一步已经完成，进入下一步。 */
	public void completeStep() {
		showing = false;
		index++;
	}

	public void finish() {
		showing = false;
		remove();
	}

	/** 每帧在棋盘可操作时调用，推进手的移动。 */
	public void update() {
		time += Gdx.graphics.getDeltaTime();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!showing || !hasStep()) {
			return;
		}
		int[][] points = steps[index];
		// The hand walks the cells in order, waits one step on the last one and starts again.
		float t = time % (STEP_TIME * points.length) / STEP_TIME;
		// i is the cell the hand leaves and j the next one; at t 2.4 both are 2, so the hand rests
		// on the last cell for the final step.
		int i = Math.min((int) t, points.length - 1);
		int j = Math.min(i + 1, points.length - 1);
		float f = Math.min(t - i, 1f);
		// Adding 0.5 aims at the cell centre; halfway from (3,0) to (4,0) gives x of 4.0 *
		// CELL_WIDTH.
		float x = (points[i][0] + (points[j][0] - points[i][0]) * f + 0.5f) * GameElement.CELL_WIDTH;
		float y = (points[i][1] + (points[j][1] - points[i][1]) * f + 0.5f) * GameElement.CELL_HEIGHT;
		TextureRegion hand = SceneUtils.findRegion("common/guideHand");
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// The hand is drawn at 0.6 of a cell, shifted down half a cell from the centre.
		batch.draw(hand, x, y - GameElement.CELL_HEIGHT / 2, GameElement.CELL_WIDTH * 0.6f, GameElement.CELL_HEIGHT * 0.6f);
	}
}
