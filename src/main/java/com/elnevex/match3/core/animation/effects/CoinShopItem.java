/*
 * Builds one row of the coin shop from the buyCoinLine template: an icon, the coin amount and a
 * buy button whose listener starts the purchase of productId. The button shows the price text from
 * the billing service's product info when it has one. Otherwise it shows the fixed price prefixed
 * with a dollar sign. Package-visible fields are read by the purchase listener, the result
 * runnable and the coin animation.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.font.FontManager;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;

import java.util.Map;

final class CoinShopItem extends Group {
	/**
	 * coins is what a successful purchase credits. priceText stays null unless billing supplies a
	 * price for productId.
	 */
	final CoinShopDialog shop; String productId; private String iconPath; int coins; private float price; String priceText; Image icon; ImageLabelButton buyButton; Actor popularTag;

	public CoinShopItem(CoinShopDialog shop, String productId, String iconPath, int coins, float price) {
		this.shop = shop;
		this.productId = productId;
		this.iconPath = iconPath;
		this.coins = coins;
		this.price = price;
		if (LorroLix.billing != null) {
			Map productInfo = LorroLix.billing.getProductInfo(this.productId);
			if ((productInfo != null) && (productInfo.get("price") != null)) this.priceText = ((String)productInfo.get("price"));
		}
		Group group = (Group)UiTemplates.createActor("buyCoinLine");
		group.setPosition(0.0F, 0.0F);
		setSize(group.getWidth(), group.getHeight());
		addActor(group);
		this.icon = ((Image)group.findActor("img"));
		Label coinsLabel = (Label)group.findActor("coinsLabel");
		this.buyButton = ((ImageLabelButton)group.findActor("buy"));
		this.popularTag = group.findActor("popular");
		Drawable drawable = SceneUtils.createDrawable(this.iconPath);
		this.icon.setDrawable(drawable);
		coinsLabel.setText("" + this.coins);
		SceneUtils.alignLabelHorizontally(coinsLabel);
		Label buttonLabel = FontManager.createLabel("size30_bold", "");
		this.buyButton.setLabel(buttonLabel);
		this.buyButton.setText("$ " + this.price);
		// The store text, when present, overwrites the "$ " + price label set just before it. A
		// price of 0.99 therefore shows "$ 0.99" only when billing gives no text.
		if (this.priceText != null) this.buyButton.setText(this.priceText);
		this.buyButton.addListener(new BuyItemClickListener(this));
	}
}
