package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.entity.PassCondition;

/**
 * 关卡开始对话框
 * Shows the level's targets. Play enters the game screen with this level; close removes the
 * dialog and runs the callback, if one is set.
 */
public final class LevelStartDialog extends Group {
	/**关卡*/
	final int level;
	/**关闭时的回调*/
	Runnable callback;
	/**标题*/
	Label titleLabel;
	/**开始按钮*/
	Actor playButton;
	/**关闭按钮*/
	Actor closeButton;

	public LevelStartDialog(int level, PassCondition passCondition) {
		this.level = level;

		Group root = (Group) UiTemplates.createActor("levelStartDialog");
		root.setPosition(0, 0);
		setSize(root.getWidth(), root.getHeight());
		addActor(root);

		titleLabel = (Label) root.findActor("titleLabel");
		Group targetsGroup = (Group) root.findActor("targetsGroup");
		playButton = root.findActor("play");
		closeButton = root.findActor("close");

		titleLabel.setText("Level " + level);
		SceneUtils.alignLabelHorizontally(titleLabel);

		// 过关目标，居中
		TargetListPanel targets = new TargetListPanel(passCondition);
		targets.setPosition(targetsGroup.getWidth() / 2 - targets.getWidth() / 2,
				targetsGroup.getHeight() / 2 - targets.getHeight() / 2);
		targetsGroup.addActor(targets);

		playButton.addListener(new StartLevelClickListener(this));
		closeButton.addListener(new LevelStartCloseListener(this));
	}

	/**
	 * Runs after close removes the dialog. It may be null.
	 */
	public final void setCallback(Runnable callback) {
		this.callback = callback;
	}
}
