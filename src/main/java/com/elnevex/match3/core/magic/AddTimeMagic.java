/*
 * Shows a time bonus as a booster image that flies from the element to the top panel's number
 * group, and adds play time when it arrives. activate places the image on the stage and animates
 * it. It then hands the image and the board to AddTimeTask, which removes the image and raises the
 * level's time. No board cells are targeted.
 */
package com.elnevex.match3.core.magic;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.DistanceUtils;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.enums.MagicType;

import java.util.List;

public final class AddTimeMagic extends MagicBehavior {
	Animation animation = AnimationUtils.getAnimation("addTimeAnimation");

	@Override
	public MagicType getMagicType() {
		return MagicType.addTime;
	}

	@Override
	public List<GridPoint2> getPath() {
		// Returns null rather than an empty list, because this magic selects no cells to clear.
		return null;
	}

	@Override
	public void activate() {
		SoundUtils.playSound("sound.magic.addtime");
		Image image = SceneUtils.createImage(BoosterType.addTimes.getImage());
		Vector2 position = null;
		final Match3Board board = element.getBoard();
		Actor icon = board.gameScreen.getTopPanel().getNumGroup();
		// If the panel has no number group, the image is never shown, no task is scheduled and no
		// time is added.
		if (icon != null) {
			position = new Vector2(element.getWidth() / 2, element.getHeight() / 2);
			position = element.localToStageCoordinates(position);
			image.setPosition(position.x, position.y, Align.center);
			element.getStage().addActor(image);

			// Subtracts half the image size from the icon's centre, so the moved lower-left corner
			// leaves the image centred on the icon.
			Vector2 target = new Vector2(icon.getWidth() / 2 - image.getWidth() / 2, icon.getHeight() / 2 - image.getHeight() / 2);
			target = icon.localToStageCoordinates(target);
			float duration = DistanceUtils.getDuration(position.x, position.y, target.x, target.y, 400);
			// Eases with exp5 while shrinking to half scale over a duration based on distance.
			// AddTimeTask runs only after both finish.
			image.addAction(sequence(parallel(moveTo(target.x, target.y, duration, Interpolation.exp5), scaleTo(0.5f, 0.5f, duration)),
					run(new AddTimeTask(this, image, board))));
		}
	}
}
