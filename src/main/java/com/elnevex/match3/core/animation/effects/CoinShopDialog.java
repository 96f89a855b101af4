package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.utils.PlayerData;

/**
 * 金币商店
 * One row per coin product, bought through LorroLix.billing. Bought coins fly to the coin counter
 * of the header bar, which is the one passed in or, without one, the shop's own.
 */
public final class CoinShopDialog extends Group {
	/**商品，与支付的商品编号一一对应*/
	static final String[] PRODUCTS = {"fls2_coins1", "fls2_coins2", "fls2_coins3", "fls2_coins4", "fls2_coins5", "fls2_coins6"};
	static final int[] COINS = {100, 550, 1200, 2500, 6500, 14000};
	static final float[] PRICES = {0.99f, 4.99f, 9.99f, 19.99f, 49.99f, 99.99f};

	/**金币栏*/
	TopBar topBar;
	Actor closeButton;

	/**
	 * The shop with its own header bar (opened when gold runs short).
	 */
	public CoinShopDialog(byte type) {
		this(null);
	}

	public CoinShopDialog(TopBar bar) {
		Group root = (Group) UiTemplates.createActor("coinShopDialog");
		root.setPosition(0, 0);
		setSize(root.getWidth(), root.getHeight());
		addActor(root);

		Group contentGroup = (Group) root.findActor("contentGroup");
		closeButton = root.findActor("close");

		Table table = new Table();
		ScrollPane scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(contentGroup.getWidth(), contentGroup.getHeight());
		contentGroup.addActor(scrollPane);
		for (int i = 0; i < PRODUCTS.length; i++) {
			table.row();
			table.add(new CoinShopItem(this, PRODUCTS[i], "game/coin", COINS[i], PRICES[i]));
		}

		topBar = bar;
		if (topBar == null) {
			// 自带的金币栏从顶部滑入
			topBar = new TopBar();
			topBar.setPosition(getWidth() / 2 - topBar.getWidth() / 2, getHeight());
			addActor(topBar);
			topBar.addAction(Actions.moveBy(0, -topBar.getHeight(), .15f));
		}

		closeButton.addListener(new CoinShopCloseListener(this));
	}

	/**
	 * Twenty coins fly from the icon to the counter, which counts up as they land; done runs
	 * after the last one. Off the stage, done runs at once.
	 */
	public final void flyCoins(int coins, Image icon, Runnable done) {
		Stage stage = getStage();
		if (stage == null) {
			done.run();
			return;
		}
		SoundUtils.playSound("sound.reward.coin");
		Vector2 from = icon.localToStageCoordinates(new Vector2());
		Vector2 to = topBar.coinIcon.localToStageCoordinates(new Vector2());
		int start = PlayerData.getCoins();
		for (int i = 0; i < 20; i++) {
			Image image = SceneUtils.createImage("game/coin");
			image.setPosition(from.x, from.y);
			stage.addActor(image);
			image.addAction(Actions.sequence(Actions.delay(i * 0.05f),
					Actions.moveTo(to.x, to.y, 0.5f, Interpolation.exp5),
					Actions.run(new RewardFlyEnd(this, start + coins * (i + 1) / 20, image, i, done))));
		}
	}
}
