/*
 * Plays a banner on the board's stage and calls back once it fades.
 */
package com.elnevex.match3.core.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.Match3Board;

/**
 * 过关奖励的表现。
 */
public final class RewardUtils {

	private RewardUtils() {
	}

	/** 显示"Bonus Time"横幅，横幅消失后执行runnable。 */
	public static void playBonusTime(Match3Board board, Runnable runnable) {
		Stage stage = board.getStage();
		Label banner = SceneUtils.createLabel("size48", "Bonus Time!", Color.YELLOW);
		// Sizing to the preferred size before centering makes the origin and stage position match
		// the text.
		banner.setSize(banner.getPrefWidth(), banner.getPrefHeight());
		SceneUtils.centerOrigin(banner);
		SceneUtils.centerInStage(banner, stage);
		// Disabled touch keeps the banner from catching input meant for the board.
		banner.setTouchable(Touchable.disabled);
		banner.getColor().a = 0;
		banner.setScale(0.5f);
		stage.addActor(banner);
		// Pops in for 0.3s, holds 0.8s and fades over 0.3s, so runnable runs after about 1.4s,
		// before the label is removed.
		banner.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeIn(0.3f), Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)),
				Actions.delay(0.8f), Actions.fadeOut(0.3f), Actions.run(runnable), Actions.removeActor()));
	}
}
