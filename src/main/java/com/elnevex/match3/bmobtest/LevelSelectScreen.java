/*
 * Builds and drives the level-select map. buildUi loads the layout, sets up the settings panel,
 * header and ad banner, builds a vertically scrolling map with one LevelHead per level, places the
 * bobbing player marker and queues a scroll to the relevant level. addListeners and
 * applyButtonEffects use actors found in buildUi, so they need it to have run first. The package's
 * listeners and runnables reach in through package-private fields such as settingsGroup,
 * scrollPane and the sound and music buttons. selectedLevel and scrollToCurrent, set from outside
 * before buildUi, decide where the map scrolls and whether the marker walks to a newly opened
 * level.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.ads.RemindAdBanner;
import com.elnevex.match3.core.animation.effects.TopBar;
import com.elnevex.match3.core.animation.effects.LevelStartDialog;
import com.elnevex.match3.core.animation.effects.BuyBoosterDialog;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.LevelState;
import com.elnevex.match3.core.utils.ButtonUtils;
import com.elnevex.match3.core.utils.LevelDataReaderAgent;
import com.elnevex.match3.core.utils.LevelLayout;
import com.elnevex.match3.core.utils.LevelRecord;
import com.elnevex.match3.core.utils.PlayerData;
import com.elnevex.match3.core.widget.LevelHead;
import com.elnevex.match3.core.widget.PlayerHead;
import com.elnevex.match3.core.widget.UnreadBadge;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.SocialUser;

import java.util.ArrayList;
import java.util.List;

public final class LevelSelectScreen extends BaseScreen{
	Group levelGroup;
	Group buttonGroup;
	Group mapGroup;
	Group currentMarker;
	Actor leaderboardButton;
	Actor shopButton;
	Actor menuButton;
	Group settingsGroup;
	Button soundOnButton;
	Button soundOffButton;
	Button musicOnButton;
	Button musicOffButton;
	Button profileButton;
	Button exitButton;
	Actor settingsBg;
	UnreadBadge messageButton;
	TopBar headerBar;
	List<Actor> levelNodes;
	ScrollPane scrollPane;
	
	/**
	 * This is the highest level PlayerData reports as unlocked; the level after it is treated as
	 * the current one.
	 */
	private int unlockedLevel;
	/**
	 * The level to centre on, and when returning, the level to open after the marker walk; 0 means
	 * none was chosen.
	 */
	int selectedLevel;
	/**
	 * This is the y of the last level's position, used to place the end-of-map image 100 units
	 * above it.
	 */
	private float currentY;
	/**
	 * Set by setReturning and cleared by EnterLevelRunnable; when true, buildUi animates the
	 * marker and then opens selectedLevel.
	 */
	boolean scrollToCurrent;
	
	/**
	 * 构建世界地图.
	 */
	private void buildLevelMap() {
		mapGroup = new Group();
		Image mapBg = null;
		// Twelve 720x900 tiles are stacked bottom-up, cycling through map1 to map5; for example,
		// tile 7 uses map3 at y=6300.
		for(int i=0;i<12;i++){
			if(i%5==0){
				mapBg = SceneUtils.createImage("map/map1");
			}else if(i%5==1){
				mapBg = SceneUtils.createImage("map/map2");
			}else if(i%5==2){
				mapBg = SceneUtils.createImage("map/map3");
			}else if(i%5==3){
				mapBg = SceneUtils.createImage("map/map4");
			}else if(i%5==4){
				mapBg = SceneUtils.createImage("map/map5");
			}
			mapBg.setSize(720,900);
			mapBg.setPosition(0, mapBg.getHeight()*i);
			mapGroup.addActor(mapBg);
		}
		
		//删除所有的关卡
		for(Actor node:levelNodes){
			// This detaches the heads from any earlier build before the list is refilled below.
			node.remove();
		}
		levelNodes.clear();
		
		//增加所有关卡的按钮
		for(int i=GameConstants.levelCount;i>0;i--){
			LevelRecord record = PlayerData.getLevelRecord(i);
			LevelState levelState = LevelState.unlock;
			int passScore = 0;
			if(record!=null){
				passScore = record.getStars();
				levelState = LevelState.hasPass;
			}else{
				if(i==unlockedLevel+1){
					levelState = LevelState.current;
				}else{
					levelState = LevelState.unlock;
				}
			}
			Vector2 position = LevelLayout.getLevelPosition(i);
			LevelHead levelHead = new LevelHead(i, passScore,levelState);
			levelHead.setPosition(position.x+10, position.y+15);
			mapGroup.addActor(levelHead);
			levelNodes.add(levelHead);
			
			// Only passed and current levels get a click handler, unless GameConfig.skipIntro
			// makes every level openable.
			boolean canOpenLevel = (GameConfig.skipIntro || levelState==LevelState.hasPass || levelState==LevelState.current);
			if(canOpenLevel){
				levelHead.addListener(new OpenLevelListener(this, i));
			}
		}
		
		//地图末尾 logo
		Image comingSoon = SceneUtils.createImage("map/comingSoon");
		// The group's height ends at the top of this image, which bounds how far the pane can
		// scroll.
		comingSoon.setPosition(0, currentY+100);
		mapGroup.addActor(comingSoon);
		mapGroup.setSize(stage.getWidth(), comingSoon.getY()+comingSoon.getHeight());
		scrollPane = new ScrollPane(mapGroup);
		// Horizontal scrolling is disabled, so the map only scrolls vertically.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(stage.getWidth(), stage.getHeight());
		scrollPane.setSmoothScrolling(false);
		scrollPane.setupOverscroll(0, 30, 200);
		levelGroup.addActor(scrollPane);
	}
	
	/** 打开关卡.*/
	protected final void openLevel(int level) {
		// Looks up the level's pass condition and adds a LevelStartDialog for it to buttonGroup,
		// which is drawn above the map.
		PassCondition passCondition = LevelDataReaderAgent.getLevelData(level).getPassCondition();
		LevelStartDialog levelButton = new LevelStartDialog(level, passCondition);
		buttonGroup.addActor(levelButton);
	}

	public final void setSelectedLevel(int selectedLevel) {
		this.selectedLevel = selectedLevel;
	}
	
	@Override
	public final void buildUi() {
		// levelNodes must exist before buildLevelMap clears it.
		levelNodes = new ArrayList<Actor>();
		unlockedLevel = PlayerData.getUnlockedLevel();
		// currentY comes from the last level's position and later places the coming-soon image.
		Vector2 currentPos = LevelLayout.getLevelPosition(GameConstants.levelCount);
		this.currentY = currentPos.y;
		Group group = UiLoader.load("ui/screen/level.xml");
		//ui
		levelGroup = (Group)group.findActor("levelGroup");
		buttonGroup = (Group)group.findActor("buttonGroup");
		buttonGroup.setSize(0, 0);
		menuButton = group.findActor("menu");
		leaderboardButton = group.findActor("leaderboard");
		shopButton = group.findActor("shop");
		Group messageGroup = (Group)group.findActor("messageGroup");
		// Only a logged-in user whose object id is set gets a badge bound to that id; every other
		// case passes null.
		if (SocialHub.socializeHandler!=null && SocialHub.socializeHandler.isLoggedIn()) {
			SocialUser user = SocialHub.socialProvider.getCurrentUser();
			if (user!=null && user.getObjectId()!=null) {
				messageButton = new UnreadBadge(user.getObjectId(), "map/message", messageGroup.getWidth(), "size48");
			} else {
				messageButton = new UnreadBadge(null, "map/message", messageGroup.getWidth(), "size48");
			}
		} else {
			messageButton = new UnreadBadge(null, "map/message", messageGroup.getWidth(), "size48");
		}
		messageGroup.addActor(messageButton);
		Group settingGroup = (Group)group.findActor("settingGroup");
		settingsGroup=(Group) UiTemplates.createActor("levelSettingGroup");
		settingsGroup.setPosition(0, 0);
		// The panel starts hidden, with its origin at its corner, so the scale animations grow and
		// shrink it from there.
		settingsGroup.setVisible(false);
		settingsGroup.setOrigin(0, 0);
		settingGroup.addActor(settingsGroup);
		soundOnButton = (Button)settingsGroup.findActor("soundOn");
		soundOffButton = (Button)settingsGroup.findActor("soundOff");
		musicOnButton = (Button)settingsGroup.findActor("musicOn");
		musicOffButton = (Button)settingsGroup.findActor("musicOff");
		profileButton = (Button)settingsGroup.findActor("profile");
		exitButton = (Button)settingsGroup.findActor("exit");
		settingsBg = settingsGroup.findActor("bg");
		// The background is stretched to the whole stage, and taps on it close the panel through
		// ClosePanelListener.
		settingsBg.setSize(stage.getWidth(), stage.getHeight());
		
		headerBar = new TopBar();
		// The header starts just above the top edge and slides down by its own height after a
		// 0.1-second delay.
		headerBar.setPosition(0, stage.getHeight());
		buttonGroup.addActor(headerBar);
		headerBar.addAction(Actions.sequence(Actions.delay(0.1f),Actions.moveBy(0, -headerBar.getHeight(), 0.2f,Interpolation.exp5)));

		// levelGroup is added before buttonGroup, so the header, dialogs and ad banner draw over
		// the map.
		stage.addActor(levelGroup);
		stage.addActor(buttonGroup);
		
		//提示广告
		RemindAdBanner remindAdBanner = new RemindAdBanner();
		buttonGroup.addActor(remindAdBanner);
		
		// This must run after unlockedLevel and currentY are set, and it creates the scrollPane
		// used below.
		buildLevelMap();
		
		// The marker sits on the next level, clamped to the last one. When unlockedLevel equals
		// levelCount, it stays on levelCount.
		int markerLevel = unlockedLevel+1>GameConstants.levelCount? GameConstants.levelCount: unlockedLevel+1;
		Vector2 markerPos = LevelLayout.getLevelPosition(markerLevel);
		// The marker is skipped if the layout has no position for it; the code below checks
		// currentMarker for null.
		if(markerPos!=null){
			currentMarker = new PlayerHead();
			currentMarker.setTouchable(Touchable.disabled);
			currentMarker.setPosition(markerPos.x+10, markerPos.y+10);
			mapGroup.addActor(currentMarker);
			currentMarker.clearActions();
			// The marker bobs 12 units up and down, each move taking 0.5 seconds, forever.
			currentMarker.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 12,0.5f),Actions.moveBy(0, -12,0.5f))));
		}
		float scrollTo = 0;
		Vector2 pos;
		// The scroll target is selectedLevel if set, otherwise unlockedLevel, or the origin when
		// nothing is unlocked yet.
		if(selectedLevel>0){
			pos = LevelLayout.getLevelPosition(selectedLevel);
		}else{
			if(unlockedLevel==0){
				pos = new Vector2(0, 0);
			}else{
				pos = LevelLayout.getLevelPosition(unlockedLevel);
			}
		}
		// This puts the target level near mid-screen. For example, y=2000 on a 1280-high stage
		// gives 2000-640+50=1410.
		scrollTo = pos.y - stage.getHeight()/2 +50;
		final float scrollY = scrollTo;
		scrollPane.addAction(Actions.delay(0.05f,Actions.run(new ScrollToRunnable(this, scrollY))));
		if(scrollToCurrent&&selectedLevel!=0&&currentMarker!=null){
			// This runs only when returning to the level right after unlockedLevel. The marker
			// jumps back to unlockedLevel, walks over 1 second to its new spot and pauses 0.4
			// seconds, then EnterLevelRunnable opens the level.
			if(selectedLevel==unlockedLevel+1){
				float fromX = currentMarker.getX();
				float fromY = currentMarker.getY();
				Vector2 unlockPos = LevelLayout.getLevelPosition(unlockedLevel);
				if(unlockPos!=null){
					currentMarker.setPosition(unlockPos.x+10, unlockPos.y+10);
					currentMarker.addAction(Actions.sequence(Actions.moveTo(fromX, fromY, 1),Actions.delay(0.4f),Actions.run(new EnterLevelRunnable(this))));
				}
			}
		}
	}
	
	@Override
	protected final void addListeners() {
		menuButton.addListener(new SettingsToggleListener(this));
		// Each visible state button gets the listener for the opposite state: clicking the
		// music-on button turns music off, and vice versa.
		musicOnButton.addListener(new LevelSelectMusicOffListener(this));
		musicOffButton.addListener(new LevelSelectMusicOnListener(this));
		soundOnButton.addListener(new LevelSelectSoundOffListener(this));
		soundOffButton.addListener(new SoundOnListener(this));
		exitButton.addListener(new HomeListener(this));
		settingsBg.addListener(new ClosePanelListener(this));
		profileButton.addListener(new OpenProfileListener(this));
		leaderboardButton.addListener(new LeaderboardButtonListener(this));
		if (messageButton!=null) {
			messageButton.addListener(new MessageButtonListener(this));
		}
		shopButton.addListener(new ShopButtonListener(this));
	}

	@Override
	protected final void applyButtonEffects() {
		ButtonUtils.addPressEffect(musicOnButton);
		ButtonUtils.addPressEffect(musicOffButton);
		ButtonUtils.addPressEffect(soundOnButton);
		ButtonUtils.addPressEffect(soundOffButton);
		ButtonUtils.addPressEffect(profileButton);
	}
	@Override
	public final void goHome() {
		SoundUtils.playSound("sound.button.click");
		MatchGame game = (MatchGame)GameHolder.getGame();
		game.setScreen(game.menuScreen);
	}

	@Override
	protected final void onHide(){
		SoundUtils.stopMusic("music.level.bg");
		SoundUtils.playMusic("music.level.bg");
		super.onHide();
	}
	
	protected final void showShop(){
		BuyBoosterDialog shopDialog = new BuyBoosterDialog(headerBar);
		buttonGroup.addActor(shopDialog);
	}
	
	public final void setReturning(){
		// Call this before buildUi so that build plays the marker walk and opens selectedLevel
		// automatically.
		scrollToCurrent = true;
	}
}
