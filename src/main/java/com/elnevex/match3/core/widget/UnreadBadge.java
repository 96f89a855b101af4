package com.elnevex.match3.core.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.socialize.bmob.BmobHelper;

/**
 * 未读消息按钮
 * An icon scaled to the given width with a badge counting the user's unread messages. Without a
 * user, or with none unread, the badge stays hidden.
 */
public final class UnreadBadge extends Group {
	Image icon;
	Image badge;
	Label countLabel;
	/**Written by the callback, which may run on another thread; shown in act().*/
	volatile int unread;
	volatile boolean dirty;

	public UnreadBadge(String userId, String img, float width, String font) {
		icon = SceneUtils.createImage(img);
		// Keeps the icon's proportions, e.g. 100x80 at width 50 gives 50x40.
		icon.setSize(width, icon.getHeight() * width / icon.getWidth());
		setSize(icon.getWidth(), icon.getHeight());
		addActor(icon);

		badge = SceneUtils.createImage("map/unreadBg");
		badge.setPosition(getWidth() - badge.getWidth() / 2, getHeight() - badge.getHeight() / 2);
		badge.setVisible(false);
		addActor(badge);
		countLabel = SceneUtils.createLabel(font, "", Color.WHITE);
		countLabel.setVisible(false);
		addActor(countLabel);

		if (userId != null) {
			BmobHelper.getAllUnreadMessages(userId, new UnreadCountCallback(this));
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (dirty) {
			dirty = false;
			countLabel.setText(unread + "");
			countLabel.setPosition(badge.getX() + badge.getWidth() / 2 - countLabel.getPrefWidth() / 2,
					badge.getY() + badge.getHeight() / 2 - countLabel.getPrefHeight() / 2);
			badge.setVisible(unread > 0);
			countLabel.setVisible(unread > 0);
		}
	}
}
