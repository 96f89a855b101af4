package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;
import com.elnevex.match3.core.utils.PlayerData;

/**
 * 顶部的生命和金币栏
 * Shows the player's lives and coins. Its "+" opens the lives purchase, and it is told when
 * lives are bought. The coin number can run ahead of the stored coins while reward coins land.
 */
public final class TopBar extends Group {
	Label livesLabel;
	Label coinsLabel;
	/**金币图标，飞行的金币落在这里*/
	Actor coinIcon;
	Actor addLivesButton;
	/**显示的金币数*/
	int coins;

	public TopBar() {
		Group root = (Group) UiTemplates.createActor("topBar");
		root.setPosition(0, 0);
		setSize(root.getWidth(), root.getHeight());
		addActor(root);

		livesLabel = (Label) root.findActor("livesLabel");
		coinsLabel = (Label) root.findActor("coinsLabel");
		coinIcon = root.findActor("coin");
		addLivesButton = root.findActor("addLives");

		addLivesButton.addListener(new AddLivesClickListener(this));
		refresh();
	}

	/**
	 * Shows the stored lives and coins.
	 */
	public final void refresh() {
		livesLabel.setText(PlayerData.getLives() + "");
		setCount(PlayerData.getCoins());
	}

	/**
	 * Adds to the shown coins only, e.g. one share of a reward per landing coin.
	 */
	public final void addCoins(int coins) {
		setCount(this.coins + coins);
	}

	/**
	 * Shows the given number of coins.
	 */
	public final void setCount(int coins) {
		this.coins = coins;
		coinsLabel.setText(coins + "");
	}

	/**
	 * Takes the shown numbers back to the stored ones once the bought coins are credited.
	 */
	public final void use() {
		refresh();
	}

	public final void onLivesBought() {
		refresh();
	}
}
