package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.PlayerData;

/**
 * 死局对话框
 * Out of moves or time: shows the targets still open. Continue spends one add-moves (or, on a
 * timed level, add-time) booster and runs the continue runnable; with none left it opens the
 * booster purchase. Give up runs the submit runnable.
 */
public final class NoMovesDialog extends Group {
	/**续玩用的道具*/
	final BoosterType boosterType;
	/**是否可以续玩*/
	boolean canRevive;
	/**棋盘*/
	Match3Board board;
	/**续玩，可能为空*/
	Runnable onContinue;
	/**放弃*/
	Runnable onSubmit;
	/**显示的道具数量*/
	int shownCount = -1;

	Label titleLabel;
	Label countLabel;
	Image boosterImage;
	Actor continueButton;
	Actor giveUpButton;

	public NoMovesDialog(PassCondition passCondition, LevelProgress progress) {
		// The same choice as the screen's continue runnable: time wins on a timed level.
		boolean timed = passCondition.getTimeLimit() > 0;
		this.boosterType = timed ? BoosterType.addTimes : BoosterType.addMoves;

		Group root = (Group) UiTemplates.createActor("noMovesDialog");
		root.setPosition(0, 0);
		setSize(root.getWidth(), root.getHeight());
		addActor(root);

		titleLabel = (Label) root.findActor("titleLabel");
		Group targetsGroup = (Group) root.findActor("targetsGroup");
		boosterImage = (Image) root.findActor("boosterImg");
		countLabel = (Label) root.findActor("numLabel");
		continueButton = root.findActor("continue");
		giveUpButton = root.findActor("giveUp");

		titleLabel.setText(timed ? "Out of time!" : "Out of moves!");
		SceneUtils.alignLabelHorizontally(titleLabel);
		boosterImage.setDrawable(SceneUtils.createDrawable(boosterType.getImage()));

		// 未完成的目标
		TargetPanel targets = new TargetPanel(progress, passCondition);
		targets.setPosition(targetsGroup.getWidth() / 2 - targets.getWidth() / 2,
				targetsGroup.getHeight() / 2 - targets.getHeight() / 2);
		targetsGroup.addActor(targets);

		continueButton.addListener(new ContinueClickListener(this));
		giveUpButton.addListener(new GiveUpClickListener(this));
		refresh();
	}

	public final void setCanRevive(boolean canRevive) {
		this.canRevive = canRevive;
		refresh();
	}

	public final void setBoard(Match3Board board) {
		this.board = board;
	}

	public final void setOnContinue(Runnable onContinue) {
		this.onContinue = onContinue;
		refresh();
	}

	public final void setOnSubmit(Runnable onSubmit) {
		this.onSubmit = onSubmit;
	}

	/**
	 * The booster bar of the board's screen, or null before a board is set.
	 */
	final BoosterBar boosterBar() {
		if (board == null || board.gameScreen == null) {
			return null;
		}
		return board.gameScreen.getBoosterBar();
	}

	/**
	 * Continue shows only when reviving is allowed and there is a way to continue.
	 */
	final void refresh() {
		boolean revive = canRevive && onContinue != null;
		continueButton.setVisible(revive);
		boosterImage.setVisible(revive);
		countLabel.setVisible(revive);
		shownCount = PlayerData.getBoosterCount(boosterType);
		countLabel.setText(shownCount + "");
		countLabel.setX(countLabel.getParent().getWidth() / 2 - countLabel.getPrefWidth() / 2);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// A purchase made from this dialog changes the count.
		if (shownCount != PlayerData.getBoosterCount(boosterType)) {
			refresh();
		}
	}
}
