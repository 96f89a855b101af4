/*
 * Column-clearing shock wave. getPath lists every occupied cell in the element's column between
 * topRow and bottomRow. activate plays the horizontal wave sound and starts two wave images that
 * grow from beyond the element's bottom and top edges. Both fade and are then removed by their
 * tasks.
 */
package com.elnevex.match3.core.magic;

import static com.badlogic.gdx.math.Interpolation.exp5;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.enums.MagicType;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直冲击波，破坏整个一列方块。
 * 
 */
public final class VerticalMagic extends MagicBehavior {
	@Override
	public MagicType getMagicType() {
		return MagicType.vertical;
	}

	@Override
	protected void onActorAdded() {
		SoundUtils.playSound("sound.magic.horizontal");
	}


	@Override
	public List<GridPoint2> getPath() {
		List<GridPoint2> gridList = new ArrayList<GridPoint2>(9);

		Match3Board board = element.getBoard();
		int col = element.getCol();

		int topRow = board.getTopRow();
		int bottomRow = board.getBottomRow();
		GameElement[][] cells = board.cells;
		// The scan runs from topRow inclusive to bottomRow exclusive; cells are indexed [row][col]
		// and stored as points (column, row).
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
		SoundUtils.playSound("sound.magic.horizontal");

		Image effectImage = SceneUtils.createImage("animations/verticalAnimation");
		effectImage.setWidth(110);
		// The pivot sits at bottom-centre, with the bottom edge 100 below the element, so
		// y-scaling grows this wave upward across it.
		effectImage.setOrigin(effectImage.getWidth() / 2, 0);
		effectImage.setPosition(element.getX() + element.getWidth() / 2 - effectImage.getWidth() / 2, element.getY() - 100);

		Match3Board board = element.getBoard();
		board.effectLayer.addActor(effectImage);


		Image effectImage2 = SceneUtils.createImage("animations/verticalAnimation");
		effectImage2.setWidth(110);
		// The pivot sits at top-centre, with the top edge 100 above the element's top, so this
		// wave grows downward.
		effectImage2.setOrigin(effectImage2.getWidth() / 2, effectImage2.getHeight());
		effectImage2.setPosition(element.getX() + element.getWidth() / 2 - effectImage2.getWidth() / 2, element.getY() + element.getHeight() - effectImage2.getHeight() + 100);
		board.effectLayer.addActor(effectImage2);


		// Snaps y-scale to 0 and stretches to 1.2 by 1.5 over 0.4 s. It then reaches 1.3 by 1.5
		// while fading out over 0.2 s, and removal runs after 0.6 s.
		effectImage.addAction(sequence(scaleTo(1, 0, 0), scaleTo(1.2f, 1.5f, 0.4f), parallel(scaleTo(1.3f, 1.5f, 0.2f, exp5), alpha(0, 0.2f, exp5)),
				run(new VerticalBottomRemoveTask(this, effectImage))));


		effectImage2.addAction(sequence(scaleTo(1, 0, 0), scaleTo(1.2f, 1.5f, 0.4f), parallel(scaleTo(1.3f, 1.5f, 0.2f, exp5), alpha(0, 0.2f, exp5)),
				run(new VerticalTopRemoveTask(this, effectImage2))));
	}

}
