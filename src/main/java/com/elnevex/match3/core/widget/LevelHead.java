package com.elnevex.match3.core.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.enums.LevelState;

/**
 * 地图上的关卡结点
 * The node's look follows its state (locked, passed or current); a passed level shows its 0-3
 * stars under the number.
 */
public final class LevelHead extends Group {
	public LevelHead(int level, int stars, LevelState state) {
		String region = "map/stateLock";
		if (state == LevelState.hasPass) {
			region = "map/statePass";
		} else if (state == LevelState.current) {
			region = "map/stateCurrent";
		}
		Image bg = SceneUtils.createImage(region);
		setSize(bg.getWidth(), bg.getHeight());
		addActor(bg);

		Label levelLabel = SceneUtils.createLabel("size32", level + "", Color.WHITE);
		levelLabel.setPosition(getWidth() / 2 - levelLabel.getPrefWidth() / 2,
				getHeight() / 2 - levelLabel.getPrefHeight() / 2);
		addActor(levelLabel);

		if (state == LevelState.hasPass) {
			// 星星 e.g. 2 stars: on, on, off
			for (int i = 0; i < 3; i++) {
				Image star = SceneUtils.createImage(i < stars ? "game/littleStarOn" : "game/littleStarOff");
				star.setSize(30, 30);
				star.setPosition(getWidth() / 2 + (i - 1) * 32 - 15, -15);
				addActor(star);
			}
		}
	}
}
