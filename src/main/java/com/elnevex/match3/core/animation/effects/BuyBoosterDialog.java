/*
 * Builds the booster shop overlay from "ui/component/buy_booster.xml". The overlay holds a
 * vertically scrolling list with one BoosterLine for each of five booster types. It slides in from
 * the left. When the slide ends, BuyBoosterDialogShow fades in the grey backdrop. The close button
 * starts the reverse slide, and BuyBoosterDialogHide then refreshes the listener bar, if one is
 * set, and removes the dialog. Child dialogs opened from rows reach topBar through this object.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.lorrolix.common.uiediter.UiLoader;
import com.elnevex.match3.core.enums.BoosterType;

public final class  BuyBoosterDialog extends Group {
	/**背景 */
	Actor grayBg;
	/**内容*/
	Group root;
	/**关闭时刷新的道具栏*/
	BoosterBar listener = null;
	/**是否有顶部的工具栏*/
	boolean hasTopBar = false;
	/**关闭按钮*/
	Actor closeButton;
	
	/** 顶部的金币工具栏 */
	TopBar topBar;
	
	public BuyBoosterDialog(){
		// Opens the shop with no coin top bar passed in.
		this(null);
	}
	
	public BuyBoosterDialog(TopBar t){
		this.topBar = t;

		root = UiLoader.load("ui/component/buy_booster.xml");
		setSize(root.getWidth(), root.getHeight());
		// A centred origin lets any scale or rotation applied to the dialog work about its middle.
		this.setOrigin(this.getWidth()/2, this.getHeight()/2);
		this.root.setPosition(0, 0);

		// hasTopBar is still false here, since nothing before this line sets it. The top bar
		// passed in is therefore kept and no new one is made.
		if (hasTopBar) {
			topBar = new TopBar();
			topBar.setPosition(this.getWidth()/2-topBar.getWidth()/2, this.getHeight());
			addActor(topBar);
		}
		addActor(root);

		Group contentGroup = (Group) root.findActor("contentGroup");
		grayBg = root.findActor("grayBg");
		closeButton = root.findActor("close");
		
		Table table = new Table();
		ScrollPane scrollPane = new ScrollPane(table);
		// Only horizontal scrolling is disabled, so the list scrolls vertically inside the content
		// group's bounds.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(contentGroup.getWidth(), contentGroup.getHeight());
		scrollPane.setPosition(0, 0);
		contentGroup.addActor(scrollPane);

		BoosterLine addMovesLine = new BoosterLine(this,
				BoosterType.addMoves);
		BoosterLine addTimesLine = new BoosterLine(this,
				BoosterType.addTimes);
		BoosterLine removeOneLine = new BoosterLine(this,
				BoosterType.removeOne);
		BoosterLine bombLine = new BoosterLine(this,
				BoosterType.bomb);
		BoosterLine crossLine = new BoosterLine(this,
				BoosterType.cross);

		// Each row() call starts a new table row, so the lines stack one per row in this order.
		table.row();
		table.add(addMovesLine);
		table.row();
		table.add(addTimesLine);
		table.row();
		table.add(removeOneLine);
		table.row();
		table.add(bombLine);
		table.row();
		table.add(crossLine);

		// The panel starts one 720-wide step to the left and slides right into place over 0.15 s.
		// The backdrop fade runs only after the slide.
		root.setPosition(-720, 0);
		root.addAction(Actions.sequence(
				Actions.moveBy(720, 0, .15f, Interpolation.swingOut),
				Actions.run(new BuyBoosterDialogShow(this))
				)
				);
		closeButton.addListener(new BuyBoosterDialogCloseListener(this));
	}
}
