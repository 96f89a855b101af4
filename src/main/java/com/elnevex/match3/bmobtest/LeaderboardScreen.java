/*
 * Leaderboard screen: buildUi loads the layout, wraps a rank table in a vertically scrolling pane,
 * starts the spinner and requests page 1. The close, menu and load-more listeners then drive
 * everything else. The users, page and pageSize fields are shared state. RankCallback and
 * ApplyRankRunnable read and update them, appending rows and incrementing page after each reply.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.animation.effects.ProfileDialog;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.List;

public final class LeaderboardScreen extends BaseScreen {

	Actor closeButton,menuButton,loadMoreButton;
	List<SocializeUser> users;
	
	/**
	 * One-based number of the next page to request; page 1 covers ranks 1 to pageSize.
	 */
	int page = 1;
	int pageSize = 20;
	
	
	Table rankTable;
	ScrollPane rankScrollPane;
	Image loadingImage;
	
	/**
	 * Asynchronous: the result arrives in RankCallback, not as a return value.
	 */
	final void loadRankPage(int page, int pageSize) {
		BmobHelper.getUserTopRank(page, pageSize, new RankCallback(this));
	}

	@Override
	protected final void buildUi() {
		// Reset here so a rebuilt screen starts again from the first page.
		page = 1;
		pageSize = 20;
		
		Group root = UiLoader.load("ui/screen/leaderboard.xml");
		stage.addActor(root);
		Group contentGroup=(Group)root.findActor("group");
		
		menuButton = root.findActor("menu");
		closeButton = root.findActor("close");
		loadMoreButton = root.findActor("loadingMore");
		
		loadingImage=(Image)root.findActor("loading");
		
		rankTable = new Table();
		rankScrollPane = new ScrollPane(rankTable);
		// Horizontal scrolling is disabled and vertical scrolling is allowed, so the list moves
		// only up and down.
		rankScrollPane.setScrollingDisabled(true, false);
		rankScrollPane.setSize(contentGroup.getWidth(),contentGroup.getHeight());
		rankScrollPane.setPosition(0,0);
		contentGroup.addActor(rankScrollPane);

		SceneUtils.centerOrigin(loadingImage);
		
		loadingImage.addAction(Actions.forever(Actions.rotateBy(-360,1)));
		
		loadRankPage(page, pageSize);
		
	}

	@Override
	protected final void addListeners() {
		closeButton.addListener(new CloseListener(this));
		
		menuButton.addListener(new MenuListener(this));
		
		loadMoreButton.addListener(new LoadMoreListener(this));
	}

	@Override
	protected final void goBack() {
		SoundUtils.playSound("sound.button.click");
		MatchGame game=(MatchGame)GameHolder.getGame();
		game.setScreen(game.levelSelectScreen);		
	}
	
	protected final void showMenu() {
		ProfileDialog menu=new ProfileDialog();
		stage.addActor(menu);
	}	

	public LeaderboardScreen() {
		super();
	}
}
