/*
 * Shows one booster slot in a BoosterBar, built from the "boosterItem" UI template, and holds that
 * booster's type, count and unlock state. The constructor and setCount switch between three looks:
 * locked, owned with a count badge, or empty with an add marker. setCount also writes the count to
 * PlayerData. consume starts a use effect. For the move and time boosters, an image flies from
 * this slot to the top panel's number group, and a finisher then applies the bonus and may call
 * decrement. Every other type only starts a looping pulse on the selection marker.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.PlayerData;

/**
 * 玩家选择的道具展现
 */
public final class BoosterItem extends Group {
	/**是否动画播放中*/
	boolean animating;
	/**列表*/
	final BoosterBar bar;
	/**道具的类型*/
	BoosterType type;
	/**选择的标记*/
	Image selectedImage;
	/**道具的按钮*/
	ImageButton button;
	/**道具的数量*/
	Label countLabel;
	/**道具数量的背景*/
	Image countBg;
	/**道具的锁定的标记*/
	Actor lockedActor;
	/**添加道具的按钮*/
	Image addImage;
	/**道具的数量*/
	int count;
	/**是否解锁*/
	boolean unlocked;
	
	/**
	 * The count is taken as given; only setCount clamps it and writes it to PlayerData. Child
	 * actors are found by name in the template, so each of those names must exist in it.
	 */
	public BoosterItem(BoosterBar bar, BoosterType boosterType, int count) {
		super();
		this.bar = bar;
		this.type = boosterType;
		this.count = count;
		this.animating = false;

		// The unlock state is read once here. setCount later trusts this field, so a booster
		// unlocked after this point stays locked in this slot.
		this.unlocked = PlayerData.isBoosterUnlocked(type);

		Group root = (Group) UiTemplates
				.createActor("boosterItem");
		root.setPosition(0, 0);
		addActor(root);
		// The group takes the template's size so that layout and the stage-centre point in
		// playUseEffect match the drawn slot.
		setSize(root.getWidth(), root.getHeight());

		selectedImage = (Image) root.findActor("boosterSelected");
		button = (ImageButton) root.findActor("boosterImg");
		countLabel = (Label) root.findActor("numLabel");
		countBg = (Image) root.findActor("numBg");
		lockedActor = root.findActor("boosterLocked");
		addImage = (Image) root.findActor("boosterAdd");

		countLabel.setText(count + "");
		// Centres the label in its parent. For example, a parent 100 wide and a label 30 wide give
		// x = 50 - 15 = 35.
		countLabel.setX(countLabel.getParent().getWidth() / 2
				- countLabel.getPrefWidth() / 2);
		button.getStyle().imageUp = SceneUtils.createDrawable(boosterType.getImage());

		if (unlocked) {
			button.setVisible(true);
			lockedActor.setVisible(false);

			// An unlocked booster with no stock shows the add marker in place of the count badge.
			if (count <= 0) {
				// 设置可增加道具的卡
				addImage.setVisible(true);
				countBg.setVisible(false);
				countLabel.setVisible(false);
			} else {
				addImage.setVisible(false);
				countBg.setVisible(true);
				countLabel.setVisible(true);

			}
		} else {
			// 隐藏道具，显示锁
			button.setVisible(false);
			lockedActor.setVisible(true);
			addImage.setVisible(false);
			countLabel.setVisible(false);
			countBg.setVisible(false);
		}
	}

	/**
	 * 设置道具数量
	 * @param count
	 */
	public void setCount(int count) {
		// Locked slots ignore count changes, and nothing is saved for them.
		if (!unlocked) {
			return;
		}
		// Negative counts are clamped, so calling decrement at 0 leaves 0 and does not go
		// negative.
		if (count < 0) {
			count = 0;
		}
		this.count = count;
		this.countLabel.setText(count + "");
		this.countLabel.setX(countLabel.getParent().getWidth() / 2
				- countLabel.getPrefWidth() / 2);

		if (count > 0) {
			// 标记可选择的
			this.button.setColor(Color.WHITE);
			this.addImage.setVisible(false);
			this.countBg.setVisible(true);
			this.countLabel.setVisible(true);
		} else {
			// 标记不可选择的
			this.button.setColor(Color.GRAY);
			this.addImage.setVisible(true);
			this.countBg.setVisible(false);
			this.countLabel.setVisible(false);
		}
		// Every accepted change is saved, so the shown count and the stored count stay equal.
		PlayerData.setBoosterCount(this.type, this.count);
	}

	/**
	 * 默认消耗道具
	 */
	public final void use() {
		consume(true);
	}
	/**
	 * 消耗道具
	 * @param deduct 是否扣减道具
	 */
	public final void consume(boolean deduct) {
		// With deduct set, nothing happens at a count of 0. Without it, the effect plays at any
		// count and no stock is taken.
		if (deduct) {
			// 消耗道具
			if (count > 0) {
				playUseEffect(true);
			}
		} else {
			playUseEffect(false);
		}
	}

	public final BoosterType getType() {
		return this.type;
	}

	//播放使用道具的效果
	private void playUseEffect(boolean deduct) {
		// The move and time boosters animate only while the board is playing. Otherwise no
		// finisher runs, so nothing is added or decremented.
		if (this.type == BoosterType.addMoves) {
			if (bar.board.isPlaying()) {
				// The image is added to the stage, not to this group, so it can fly outside the
				// slot. Both end points are therefore taken in stage coordinates.
				SoundUtils.playSound("sound.magic.addtime");

				// 图片移到Goal中
				Vector2 v = this.localToStageCoordinates(new Vector2(this
						.getWidth() / 2, this.getHeight() / 2));
				final Image image = SceneUtils.createImage(BoosterType.addMoves.getImage());
				// moveTo places the image's bottom-left corner. Taking off half of the 90 size
				// (45) puts the image's centre on the number group's centre. The flight lasts 0.8
				// s.
				image.setSize(90, 90);
				image.setPosition(v.x, v.y, Align.center);

				Actor dialogBg = bar.board.gameScreen.getTopPanel().getNumGroup();
				Vector2 v2 = dialogBg.localToStageCoordinates(new Vector2(
						dialogBg.getWidth() / 2, dialogBg.getHeight() / 2));

				image.addAction(Actions.sequence(Actions.moveTo(v2.x
						- image.getWidth() / 2, v2.y - image.getHeight() / 2,
						.8f, Interpolation.exp10), Actions.run(new AddMovesFinisher(this,image,deduct))));

				this.getStage().addActor(image);
			}
		} else if (this.type == BoosterType.addTimes) {
			if (bar.board.isPlaying()) {
				SoundUtils.playSound("sound.magic.addtime");

				// 图片移到Goal中
				Vector2 v = this.localToStageCoordinates(new Vector2(this
						.getWidth() / 2, this.getHeight() / 2));
				final Image image = SceneUtils.createImage(BoosterType.addTimes.getImage());
				image.setSize(90, 90);
				image.setPosition(v.x, v.y, Align.center);

				Actor dialogBg = bar.board.gameScreen.getTopPanel().getNumGroup();
				Vector2 v2 = dialogBg.localToStageCoordinates(new Vector2(
						dialogBg.getWidth() / 2, dialogBg.getHeight() / 2));

				image.addAction(Actions.sequence(Actions.moveTo(v2.x
						- image.getWidth() / 2, v2.y - image.getHeight() / 2,
						.8f, Interpolation.exp10), Actions.run(new AddTimesFinisher(this,image,deduct))));

				this.getStage().addActor(image);
			}
		} else {
			// 交换类道具，播放特定效果
			selectedImage.setVisible(true);
			// Clearing first keeps repeated uses from stacking more forever loops on the marker.
			selectedImage.clearActions();
			// A centred origin makes the marker grow about its middle.
			selectedImage.setOrigin(selectedImage.getWidth() / 2,
					selectedImage.getHeight() / 2);
			// Each cycle scales up to 1.8 and fades to 0 together over 1 s, then snaps back to
			// scale 1 and alpha 1, and it repeats until actions are cleared.
			selectedImage
					.addAction(Actions.forever(Actions.sequence(Actions
							.parallel(Actions.scaleTo(1.8f, 1.8f, 1f),
									Actions.alpha(0, 1f)), Actions.parallel(
							Actions.scaleTo(1f, 1f, 0f), Actions.alpha(1, 0f)))));
		}
		// This runs at once, before any finisher has decremented, so it reflects the count as it
		// is now. setCount refreshes the look again after a decrement.
		if (count>0) {
			// 标记可选择的
			this.button.setColor(Color.WHITE);
			this.addImage.setVisible(false);
			this.countLabel.setVisible(true);
			this.countBg.setVisible(true);
		} else {
			// 标记不可选择的
			this.button.setColor(Color.GRAY);
			this.addImage.setVisible(true);
			this.countLabel.setVisible(false);
			this.countBg.setVisible(false);
		}
	}
	
	/**
	 * Goes through setCount, so the clamp at 0, the locked check and the save all apply.
	 */
	public void decrement(){
		setCount(count-1);
	}
}
