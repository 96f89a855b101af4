/*
 * Row-clearing shock wave. getPath lists every occupied cell in the element's row. activate plays
 * the sound and starts two wave images on the board's effect layer. Each grows from beyond one
 * side of the element, fades, and is then removed by its own Runnable task.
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
 * 水平冲击波，破坏整个一行方块。
 * 
 */
public final class HorizontalMagic extends MagicBehavior {

	@Override
	public MagicType getMagicType() {
		return MagicType.horizontal;
	}

	@Override
	protected void onActorAdded() {
		SoundUtils.playSound("sound.magic.horizontal");
	}

	@Override
	public List<GridPoint2> getPath() {
		List<GridPoint2> gridList = new ArrayList<GridPoint2>(9);

		Match3Board board = element.getBoard();
		int row = element.getRow();

		int columns = board.getColumns();
		GameElement[][] cells = board.cells;
		// Scans every column of the element's row; cells are indexed [row][col] and stored as
		// points (column, row).
		for (int i = 0; i < columns; i++) {
			GameElement element = cells[row][i];
			if (element != null) {
				gridList.add(new GridPoint2(i, row));
			}
		}

		return gridList;
	}

	@Override
	public void activate() {
		SoundUtils.playSound("sound.magic.horizontal");

		Image effectImage = SceneUtils.createImage("animations/horizontalAnimation");
		effectImage.setHeight(110);
		// The pivot sits at the right-middle edge, 100 past the element's right edge, so scaling x
		// grows this wave leftward across the element.
		effectImage.setOrigin(effectImage.getWidth(), effectImage.getHeight() / 2);
		effectImage.setPosition(element.getX() + element.getWidth() - effectImage.getWidth() + 100, element.getY() + element.getHeight() / 2
				- effectImage.getHeight() / 2);

		Match3Board board = element.getBoard();
		board.effectLayer.addActor(effectImage);

		Image effectImage2 = SceneUtils.createImage("animations/horizontalAnimation");
		effectImage2.setHeight(110);
		// Mirror of the first wave: the pivot sits at the left-middle edge, 100 before the
		// element's left edge, so this wave grows rightward.
		effectImage2.setOrigin(0, effectImage2.getHeight() / 2);
		effectImage2.setPosition(element.getX() - 100, element.getY() + element.getHeight() / 2 - effectImage2.getHeight() / 2);
		board.effectLayer.addActor(effectImage2);


		// Snaps x-scale to 0 and widens to 1.5 by 1.2 over 0.4 s. Over the next 0.2 s it reaches
		// 1.5 by 1.3 while fading to transparent, and the remove task runs after 0.6 s in total.
		effectImage.addAction(sequence(scaleTo(0, 1, 0), scaleTo(1.5f, 1.2f, 0.4f), parallel(scaleTo(1.5f, 1.3f, 0.2f, exp5), alpha(0, 0.2f, exp5)),
				run(new HorizontalRightRemoveTask(this, effectImage))));

		effectImage2.addAction(sequence(scaleTo(0, 1, 0), scaleTo(1.5f, 1.2f, 0.4f), parallel(scaleTo(1.5f, 1.3f, 0.2f, exp5), alpha(0, 0.2f, exp5)),
				run(new HorizontalLeftRemoveTask(this, effectImage2))));
	}
}
