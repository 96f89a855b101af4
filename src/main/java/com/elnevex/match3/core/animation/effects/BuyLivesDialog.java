/*
 * Presents a dialog for buying lives with coins, loaded from an XML layout. Its close, decrease,
 * increase and buy listeners read and change this group's count and pricePerLife. The panel slides
 * in from 720 units to the left, and only after that slide does ShowMaskRunnable fade in the grey
 * background. When coins run short, the buy listener calls showRefillEffect, which stacks a coin
 * shop over the dialog and shares the same TopBar listener with it.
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

/**
 * 提供金币购买一定数量生命
 *
 */
public final class BuyLivesDialog extends Group {
	Group dialog;
	ImageLabelButton buyButton;
	Actor decrButton;
	Actor incrButton;
	Actor closeButton;
	Actor grayBg;
	Actor dialogBg;
	Label titleLabel;
	Label descLabel;
	Label countLabel;
	Image bigIcon;
	Image smallIcon;
	Actor coinIcon;
	/**
	 * Coins per life; the buy listener charges count times this value.
	 */
	int pricePerLife = 200;
	/**
	 * Lives to buy, starting at 1. The decrease listener keeps it at 1 or more, and the increase
	 * listener raises it only while lives plus count is under 5, so the sum tops out at 5.
	 */
	int count = 1;
	/**
	 * Top bar notified after a purchase and handed to the coin shop; may be null.
	 */
	TopBar listener;
	
	public BuyLivesDialog(){
		dialog = UiLoader.load("ui/component/buy_heart.xml");
		setSize(dialog.getWidth(), dialog.getHeight());
		setOrigin(getWidth()/2,getHeight()/2);
		// Starts 720 to the left; the moveBy of 720 in the action below slides it back to x 0.
		dialog.setPosition(-720,0);
		addActor(dialog);
		titleLabel = (Label)dialog.findActor("titleLabel");
		descLabel = (Label)dialog.findActor("descLabel");
		countLabel = (Label)dialog.findActor("numLabel");
		bigIcon = (Image)dialog.findActor("bigImg");
		smallIcon = (Image)dialog.findActor("smallImg");
		incrButton = dialog.findActor("incr");
		decrButton = dialog.findActor("decr");
		closeButton = dialog.findActor("close");
		coinIcon = dialog.findActor("coin");
		grayBg = dialog.findActor("grayBg");
		buyButton = (ImageLabelButton)dialog.findActor("buy");
		dialogBg = dialog.findActor("dialogBg");
		
		titleLabel.setText("Buy Lives");
		// Each label is centred in its parent using its preferred width, so a parent 600 wide with
		// text 200 wide gives x 200.
		titleLabel.setX(titleLabel.getParent().getWidth()/2-titleLabel.getPrefWidth()/2);
		descLabel.setText("Refill Lives");
		descLabel.setX(descLabel.getParent().getWidth()/2-descLabel.getPrefWidth()/2);
		countLabel.setText(count+"");
		countLabel.setX(countLabel.getParent().getWidth()/2-countLabel.getPrefWidth()/2);
		bigIcon.setDrawable(SceneUtils.createDrawable("game/life"));
		smallIcon.setDrawable(SceneUtils.createDrawable("game/life"));
		
		closeButton.addListener(new CloseDialogClickListener(this));
		decrButton.addListener(new DecreaseLivesClickListener(this));
		incrButton.addListener(new IncreaseLivesClickListener(this));
		buyButton.addListener(new BuyLivesClickListener(this));
		dialog.addAction(Actions.sequence(Actions.moveBy(720,0,0.15f,Interpolation.swingOut),Actions.run(new ShowMaskRunnable(this))));
		buyButton.setOrigin(buyButton.getWidth()/2, buyButton.getHeight()/2);
		buyButton.addAction(UiActions.createAction("buttonActive"));
		dialogBg.setOrigin(dialogBg.getWidth()/2, dialogBg.getHeight()/2);
		// Spins the background one full turn every 15 seconds, without end.
		dialogBg.addAction(Actions.forever(Actions.rotateBy(-360, 15)));
	}

	/**
	 * 显示充值效果
	 */
	protected final void showRefillEffect() {
		// A new shop is created and centred on this dialog on each call, so every failed purchase
		// adds another shop.
		CoinShopDialog shop = new CoinShopDialog(listener);
		shop.setPosition(getWidth()/2-shop.getWidth()/2,
				getHeight()/2-shop.getHeight()/2);
		addActor(shop);
	}
	
	public final void setListener(TopBar listener) {
		this.listener = listener;
	}
}
