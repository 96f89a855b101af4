/*
 * Builds one row of the booster shop from the "buyBoosterLine" template. It fills in the booster's
 * image, price, unlock level, name and description. Locked boosters show the locked group and get
 * no click handler. Unlocked ones show the unlocked group, and their buy actor opens a
 * BuyBoosterItemDialog through BoosterLineClickListener.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.PlayerData;

/**
 * 商店的一列
 */
final class BoosterLine extends Group {
	/**对话框 */
	final BuyBoosterDialog dialog;
	
	/** 道具类型 */
	BoosterType boosterType;
	
	/**道具样式 */
	private String imageName;
	
	/**价格*/
	private int price;

	/**
	 * The dialog reference lets the click listener reach the dialog's topBar and add the item
	 * dialog on top of it.
	 */
	public BoosterLine(BuyBoosterDialog dialog, BoosterType boosterType) {
		super();
		
		this.dialog = dialog;
		this.boosterType = boosterType;
		this.imageName = boosterType.getImage();
		this.price = boosterType.getPrice();
		
		Group root = (Group) UiTemplates.createActor("buyBoosterLine");
		root.setPosition(0, 0);
		addActor(root);
		setSize(root.getWidth(), root.getHeight());

		Image boosterImg = (Image) root.findActor("boosterImg");
		Group lockedGroup = (Group) root.findActor("lockedGroup");
		Group unlockedGroup = (Group) root.findActor("unlockedGroup");
		Label nameLabel = (Label) root.findActor("nameLabel");
		Label descLabel = (Label) root.findActor("descLabel");
		Label priceLabel = (Label) root.findActor("priceLabel");
		Label levelLabel = (Label) root.findActor("levelLabel");
		// These children are looked up by name, so the template must define each of them or the
		// casts and calls below fail.
		Actor buy = root.findActor("buy");

		boosterImg.setDrawable(SceneUtils.createDrawable(imageName));
		// Numbers are turned into text by adding an empty string.
		priceLabel.setText(price + "");
		levelLabel.setText(boosterType.getUnlockedLevel() + "");
		nameLabel.setText(boosterType.getName() + "");
		descLabel.setText(boosterType.getDesc() + "");

		// Only the name and description are re-aligned. The price and level labels keep their
		// template positions.
		SceneUtils.alignLabelHorizontally(nameLabel);
		SceneUtils.alignLabelHorizontally(descLabel);

		if (PlayerData.isBoosterUnlocked(this.boosterType)) {
			lockedGroup.setVisible(false);
			unlockedGroup.setVisible(true);
		} else {
			lockedGroup.setVisible(true);
			unlockedGroup.setVisible(false);
		}

		// Without a listener, clicking a locked row does nothing.
		if (PlayerData.isBoosterUnlocked(this.boosterType)) {
			buy.addListener(new BoosterLineClickListener(this));
		}
	}
}
