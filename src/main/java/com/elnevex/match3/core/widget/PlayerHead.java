/*
 * A group holding one head image, sized to that image so it can be positioned like it.
 */
package com.elnevex.match3.core.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.utils.SceneUtils;

/**
 * 玩家在地图上的标记
 */
public final class PlayerHead extends Group {
	public PlayerHead() {
		Image head = SceneUtils.createImage("map/headSomeone");
		setSize(head.getWidth(), head.getHeight());
		addActor(head);
	}
}
