/*
 * Builds the buy dialog for one booster type from "ui/component/buy_booster_item.xml". The dialog
 * shows the booster's name, description, images, quantity and total price. It slides in from the
 * left, then BuyBoosterItemDialogShow fades in the backdrop. The plus and minus listeners change
 * quantity and the button text. BuyClickListener charges coins and stores the new stock. The close
 * and buy paths refresh callback before the dialog is removed. hideTopBar moves the top bar back
 * up and is used before the coin shop opens.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.uiediter.UiActions;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.enums.BoosterType;

/**
 * 购买道具的窗口
 */
public final class BuyBoosterItemDialog extends Group {
	/**标题*/
	Label titleLabel;
	/**描述*/
	Label descLabel;
	/**购买数量*/
	Label quantityLabel;
	/**大的道具图片 */
	Image bigImage;
	/**小的道具图片 */
	Image smallImage;
	/**增加数量的按钮*/
	Actor incrButton;
	/**减少数量的按钮*/
	Actor decrButton;
	/**关闭按钮*/
	Actor closeButton;
	/**货币*/
	Actor coinIcon;
	/**背景 半透明*/
	Actor grayBg;
	
	/**窗口*/
	Actor dialogBg;
	/**购买按钮*/
	ImageLabelButton buyButton;

	/**根节点*/
	Group root;
	/**道具*/
	BoosterType boosterType;
	/**价格*/
	int price = 200;
	/**数量*/
	int quantity = 1;

	/** 回调函数 */
	BoosterBar callback;
	/** 是否有顶部的工具栏 */
	boolean hasTopBar;
	/** 顶部的金币工具栏 */
	TopBar topBar;

	/**
	 * When hasTopBar is true, the TopBar passed in is replaced by a new one owned by this dialog.
	 * Otherwise the passed one, which may be null, is kept for refresh after buying.
	 */
	public BuyBoosterItemDialog(BoosterType type, boolean hasTopBar,
			TopBar topBar, BoosterBar listener) {
		this.boosterType = type;
		this.hasTopBar = hasTopBar;
		this.topBar = topBar;
		this.callback = listener;

		this.price = type.getPrice();
		this.quantity = 1;

		root = UiLoader.load("ui/component/buy_booster_item.xml");
		// The dialog starts 720 to the left of its final place and slides right into view.
		root.setPosition(-720, 0);

		setSize(root.getWidth(), root.getHeight());
		if (hasTopBar) {
			this.topBar = new TopBar();
			// The bar is placed just above the dialog's top edge. The show runnable later moves it
			// down by its own height.
			this.topBar.setPosition(getWidth() / 2 - this.topBar.getWidth() / 2, getHeight());
			addActor(this.topBar);
		}

		addActor(root);

		titleLabel = (Label) root.findActor("titleLabel");
		descLabel = (Label) root.findActor("descLabel");
		quantityLabel = (Label) root.findActor("numLabel");
		bigImage = (Image) root.findActor("bigImg");
		smallImage = (Image) root.findActor("smallImg");
		incrButton = root.findActor("incr");
		decrButton = root.findActor("decr");
		closeButton = root.findActor("close");
		coinIcon = root.findActor("coin");
		grayBg = root.findActor("grayBg");
		buyButton = (ImageLabelButton) root.findActor("buy");
		dialogBg = root.findActor("dialogBg");
		
		titleLabel.setText(boosterType.getName());
		// Centres the label in its parent, as is done below for the description and quantity
		// labels.
		titleLabel.setX(titleLabel.getParent().getWidth() / 2
				- titleLabel.getPrefWidth() / 2);

		descLabel.setText(boosterType.getDesc());
		descLabel.setX(descLabel.getParent().getWidth() / 2
				- descLabel.getPrefWidth() / 2);

		quantityLabel.setText(quantity + "");
		quantityLabel.setX(quantityLabel.getParent().getWidth() / 2
				- quantityLabel.getPrefWidth() / 2);

		bigImage.setDrawable(SceneUtils.createDrawable(boosterType.getImage()));
		smallImage.setDrawable(SceneUtils.createDrawable(boosterType.getImage()));

		root.addAction(Actions.sequence(
				Actions.moveBy(720, 0, .15f, Interpolation.swingOut),
				Actions.run(new BuyBoosterItemDialogShow(this))
				));

		// At this point quantity is 1, so the button shows the unit price. The plus and minus
		// listeners later show quantity times price.
		buyButton.setText(price+"");
		buyButton.setOrigin(buyButton.getWidth()/2, buyButton.getHeight()/2);
		buyButton.addAction(UiActions.createAction("buttonActive"));
		// With the origin centred first, the background spins about its middle, one full turn
		// every 15 s, for as long as the dialog exists.
		this.dialogBg.setOrigin(this.dialogBg.getWidth()/2, this.dialogBg.getHeight()/2);
		this.dialogBg.addAction(Actions.forever(Actions.rotateBy(-360, 15)));
		closeButton.addListener(new BuyItemCloseListener(this));

		decrButton.addListener(new QuantityDecrListener(this));

		incrButton.addListener(new QuantityIncrListener(this));

		buyButton.addListener(new BuyClickListener(this));
	}

	/**
	 * Moves the top bar up by its own height. This undoes the downward move from
	 * BuyBoosterItemDialogShow.
	 */
	public void hideTopBar() {
		if (hasTopBar) {
			if (topBar != null) {
				topBar.addAction(Actions.moveBy(0, topBar.getHeight(), .15f));
			}
		}
	}
}
