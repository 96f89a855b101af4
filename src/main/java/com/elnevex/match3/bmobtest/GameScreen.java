/*
 * Runs one match-3 level and its end screens. initLevel reads currentLevel, loads that level's
 * data, builds a fresh LevelProgress, picks a scrolling or basic board, and lays out the score
 * panel, board and booster bar. bindListeners then wires the setting-menu buttons that initLevel
 * looked up, so it needs initLevel to have run first. As the GameCallback, onLevelCheck shows the
 * no-moves dialog and onResult builds the success or failure dialog, awards stars and coins, and
 * saves a better score. The paused flag and levelTimer are shared by the pause, resume,
 * rating-dialog and exit paths.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Timer;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.scene2d.particle.PooledParticleActor;
import com.lorrolix.common.uiediter.UiActions;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SoundUtils;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.BasicElementPools;
import com.elnevex.match3.core.GameCallback;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.ads.RateDialog;
import com.elnevex.match3.core.animation.effects.BoosterBar;
import com.elnevex.match3.core.animation.effects.TopBar;
import com.elnevex.match3.core.animation.effects.LevelStartDialog;
import com.elnevex.match3.core.animation.effects.NoMovesDialog;
import com.elnevex.match3.core.animation.effects.TargetPanel;
import com.elnevex.match3.core.animation.effects.TopPanel;
import com.elnevex.match3.core.basic.BasicBoard;
import com.elnevex.match3.core.scroll.ScrollBoard;
import com.elnevex.match3.core.effect.ScoreEffect;
import com.elnevex.match3.core.effect.StarBurstEffect;
import com.elnevex.match3.core.effect.StarImage;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.LevelDataReaderAgent;
import com.elnevex.match3.core.utils.LevelRecord;
import com.elnevex.match3.core.utils.PlayerData;
import com.elnevex.socialize.SocialHub;

import java.util.Map;

/**
 * 游戏界面
 */
public final class GameScreen extends BaseScreen implements GameCallback{

	/**
	 * Starts at 1. initLevel reads this to choose the level data, so set it before the level is
	 * built.
	 */
	int currentLevel=1;
	public final void setCurrentLevel(int level){
			currentLevel=level;
	}

	/**
	 * 启动关卡计时器，限时关卡每秒计时
	 */
	void startLevelTimer(){
		// Each call makes a new Timer. The countdown task is scheduled only when the level has a
		// time limit above zero, with no delay and then every second. On a move-limited level the
		// timer exists but holds no task, so the stop and start calls elsewhere still have an
		// object to act on.
		levelTimer=new Timer();
		if(passCondition.getTimeLimit()>0){
			levelTimer.scheduleTask(new CountdownTask(this), 0, 1);
		}
	}

	/**
	 * 每到第10的倍数关且未评论过时，显示评论对话框
	 */
	void showCommentDialogIfNeeded(){
		// Example: at level 20 with the "comment" preference still 0 the dialog shows. At levels
		// 5, 15 or 25 it does not. The level timer is stopped so a timed level does not count down
		// while the dialog is open.
		if(currentLevel>=10&&currentLevel%10==0&&PreferencesHelper.getInstance().getInteger("comment")==0){
			paused=1;
			if(levelTimer!=null){
				levelTimer.stop();
			}
			RateDialog dialog=new RateDialog();
			dialog.setPosition(stage.getWidth()/2-dialog.getWidth()/2, 1000);
			stage.addActor(dialog);
			// The dialog starts at y=1000 and is made transparent at once. It then moves to the
			// stage centre over 0.5 s, and only after that fades in over another 0.5 s.
			dialog.addAction(Actions.sequence(Actions.alpha(0),
					Actions.moveTo(stage.getWidth()/2-dialog.getWidth()/2,
							stage.getHeight()/2-dialog.getHeight()/2, 0.5f,Interpolation.exp5),
					Actions.alpha(1, 0.5f,Interpolation.exp5)));
			dialog.setRateCallback(new RateClickRunnable(this));
			dialog.setCloseCallback(new ResumeGameRunnable(this));
		}
	}

	/**
	 * 暂停关卡
	 */
	void pauseLevel(){
		SoundUtils.playMusic("music.game.bg");
		// Only a running level is paused, so a second call leaves paused at 1 and does not stop
		// the timer again. resumeLevel sets paused to 0 whatever its value was.
		if(paused==0){
			paused=1;
			if(levelTimer!=null){
				levelTimer.stop();
			}
		}
	}

	/**
	 * 恢复关卡
	 */
	void resumeLevel(){
		SoundUtils.stopMusic("music.game.bg");
		paused=0;
		if(levelTimer!=null){
			levelTimer.start();
		}
	}
	
	/**
	 * 定时刷新
	 */
	@Override
	protected final void update(float delta){
		if(GameConfig.showFps){
			// The label is added to the stage only when showFps was set at initLevel, and its text
			// is refreshed here under the same flag.
			fpsLabel.setText(Gdx.graphics.getFramesPerSecond() + "");
		}

		super.update(delta);
		
	}
	
	/**
	 * 显示关卡准备界面
	 * @param level
	 * @param callback
	 */
	protected final void showLevelStart(final int level, Runnable callback){
		// The level data is looked up for the level passed in, not for currentLevel. The callback
		// is handed to the dialog, which decides when to run it.
		LevelData levelData=LevelDataReaderAgent.getLevelData(level);
		LevelStartDialog dialog=new LevelStartDialog(level,levelData.getPassCondition());
		dialog.setCallback(callback);
		stage.addActor(dialog);
	}

	/**
	 * 死局
	 */
	@Override
	public final void onLevelCheck(PassCondition passCondition,LevelProgress progress,boolean canRevive) {
		//显示死局界面
		NoMovesDialog dialog=new NoMovesDialog(passCondition,progress);
		// The dialog gets the board and a flag saying whether the player may still continue.
		dialog.setCanRevive(canRevive);
		dialog.setBoard(board);

		SoundUtils.playSound("sound.nomore.moves");

		//提交
		Runnable submitRunnable=new SubmitThenShowRunnable(this, progress);
		//加步数
		Runnable addMoveRunnable=passCondition.getMoveLimit()>0? new AddMovesBoosterRunnable(this) : null;
		//加时
		Runnable addTimeRunnable=passCondition.getTimeLimit()>0? new AddTimesBoosterRunnable(this) : null;
		// A timed level always continues with extra time. Example: time limit 60 and move limit 20
		// gives the add-time runnable. Time limit 0 with move limit 20 gives add-moves. If both
		// limits are 0, the continue action is null.
		Runnable continueRunnable=passCondition.getTimeLimit()>0? addTimeRunnable : addMoveRunnable;
		dialog.setOnContinue(continueRunnable);
		dialog.setOnSubmit(submitRunnable);

		stage.addActor(dialog);

	}

	/**
	 * 游戏结束
	 */
	@Override
	public final void onResult(boolean success, LevelProgress progress) {
		SoundUtils.playMusic("music.game.bg");

		//成功
		if(success){
			//播放成功音效
			SoundUtils.playSound("sound.game.success");

			//显示广告
			if(progress.getLevel()>3&&LorroLix.adProvider!=null){

				// Ads appear only after level 3, and then on roughly half of the wins, decided by
				// a random coin flip.
				if(MathUtils.randomBoolean()){
					LorroLix.adProvider.showFullScreenAd();
				}
			}
			PlayerData.addProgress(1);

			//显示结束弹框
			successDialog=UiLoader.load("ui/component/success_dialog.xml");
			// The dialog stays hidden while its children are filled in and its slide is queued. It
			// is shown after the slide-in action is attached.
			successDialog.setVisible(false);
			stage.addActor(successDialog);

			Label levelLabel=(Label)successDialog.findActor("levelLabel");

			Actor next=successDialog.findActor("next");
			Actor close=successDialog.findActor("close");
			Actor coin=successDialog.findActor("coin");

			Label myCoins=(Label)successDialog.findActor("myCoins");
			Label myScore=(Label)successDialog.findActor("myScore");

			Actor grayBg=successDialog.findActor("grayBg");

			float w=next.getWidth();
			float h=next.getHeight();
			// The origin is moved to the button's centre so any scaling or rotation in the
			// buttonActive action pivots around its middle.
			next.setOrigin(w/2, h/2);
			next.addAction(UiActions.createAction("buttonActive"));

			//计算分数
			int score=board.getLevelProgress().getScore();
			int[] starScores=levelData.getStarScores();
			int stars=1;
			// Only thresholds 1 and 2 are checked, so a won level always earns at least one star.
			// Example with thresholds {_, 1000, 2000}: 2500 gives 3, 1500 gives 2, and 500 gives
			// 1.
			if(score>=starScores[2]){
				stars=3;
			}else if(score>=starScores[1]){
				stars=2;
			}else{
				stars=1;
			}

			//计算金币
			int coins=PlayerData.calculateCoins(progress.getLevel(),stars);

			// Stars must be set here, because the record saved further down reads
			// progress.getStars().
			progress.setStars(stars);
			progress.setCoins(coins);

			levelLabel.setText("Level "+progress.getLevel());
			{
				float levelLabelParentWidth = levelLabel.getParent().getWidth();
				float levelLabelWidth = levelLabel.getPrefWidth();
				// This centres the label in its parent. Example: parent width 400 and text width
				// 120 give x = 200 - 60 = 140.
				levelLabel.setX(levelLabelParentWidth / 2 - levelLabelWidth / 2);
			}
			myScore.setText(score + "");
			myCoins.setText(coins + "");

			// Integer division, so 90 coins gives 4 and 15 coins gives 0. The value is passed to
			// CoinRewardRunnable with the total.
			int segment = coins / 20;

			headerBar=new TopBar();
			// The header bar starts just above the top edge and drops by its own height. The score
			// panel slides up off-screen.
			headerBar.setPosition(0, stage.getHeight());
			stage.addActor(headerBar);

			headerBar.addAction(Actions.moveBy(0, -headerBar.getHeight(), 0.2f,Interpolation.exp5));
			scorePanel.addAction(Actions.sequence(Actions.moveTo((stage.getWidth() - scorePanel.getWidth()) / 2,
					stage.getHeight(), 0.8f,Interpolation.exp5)));

			Group group=successDialog;
			{
				Group starsGroup = (Group) group.findActor("stars");

				Image starOn1 = (Image) group.findActor("starOn1");
				Image starOn2 = (Image) group.findActor("starOn2");
				Image starOn3 = (Image) group.findActor("starOn3");

				Image starOff1 = (Image) group.findActor("starOff1");
				Image starOff2 = (Image) group.findActor("starOff2");
				Image starOff3 = (Image) group.findActor("starOff3");

				// Stars up to the earned count are switched from the off image to the on image,
				// and the matching star sound plays. The else branch covers three stars.
				if (stars == 1) {
					starOn1.setVisible(true);
					starOff1.setVisible(false);

					SoundUtils.playSound("sound.star.1");
				} else if (stars == 2) {
					starOn1.setVisible(true);
					starOn2.setVisible(true);
					starOff1.setVisible(false);
					starOff2.setVisible(false);

					SoundUtils.playSound("sound.star.2");
				} else {
					starOn1.setVisible(true);
					starOn2.setVisible(true);
					starOn3.setVisible(true);
					starOff1.setVisible(false);
					starOff2.setVisible(false);
					starOff3.setVisible(false);

					SoundUtils.playSound("sound.star.3");
				}

				// The three light runnables fire at 0 s, 0.25 s and 0.5 s after the dialog
				// appears. The second and third receive the star count, so they can act on it.
				group.addAction(Actions.sequence(
						//star1
						Actions.run(new AddLightRunnable(this,starOn1,starsGroup)),
						Actions.delay(0.25f),
						//star2
						Actions.run(new AddLightIfTwoRunnable(this,stars,starOn2,starsGroup)),
						Actions.delay(0.25f),
						//star3
						Actions.run(new AddLightIfThreeRunnable(this,stars,starOn3,starsGroup))
						));
			}
			// The coin waits 0.3 s, grows to 1.5x over 0.2 s, holds for 0.3 s, then shrinks back
			// over 0.2 s. The reward runnable runs about 1.0 s in, with the coin total and the
			// segment.
			coin.addAction(Actions.sequence(Actions.delay(0.3f),
					Actions.scaleTo(1.5f, 1.5f, 0.2f,Interpolation.exp5), Actions.delay(0.3f),
					Actions.scaleTo(1.0f, 1.0f, 0.2f,Interpolation.exp5),
					Actions.run(new CoinRewardRunnable(this,coin,coins,segment))));

			next.addListener(new NextLevelClickListener(this));

			close.addListener(new SlideOutClickListener(this,grayBg));

			// Starts one stage width left of the screen and slides right by the design width, back
			// to x=0.
			successDialog.setX(-stage.getWidth());
			successDialog.addAction(Actions.sequence(
					Actions.moveBy(GameConfig.designWidth, 0, 0.2f,Interpolation.swingOut),
					Actions.run(new ShowActorRunnable(this,grayBg))
						));

				successDialog.setVisible(true);

				{
					int bestScore = PlayerData.getLevelScore(currentLevel);// 关卡分数
					int newScore = progress.getScore();

					// Only a score strictly above the best score is recorded. It goes to the
					// ranking service when logged in, and is always saved locally: the map and
					// the unlocking of the next level read only the local record.
					if (newScore > bestScore) {

						if (SocialHub.socializeHandler != null
								&&SocialHub.socializeHandler.isLoggedIn()
								&&SocialHub.socialRouter !=null) {

							// A fully qualified name is needed because the core LevelData is
							// already imported. This local also hides the levelData field inside
							// the block.
							com.elnevex.socialize.bmob.entity.LevelData levelData = new com.elnevex.socialize.bmob.entity.LevelData();
							levelData.setLevel(currentLevel);
							levelData.setScore(progress.getScore());
							levelData.setStarNum(progress.getStars());

							SocialHub.socialRouter.submit(levelData,
									new SubmitLevelDataCallback(this));
						}
						PlayerData.saveLevelRecord(new LevelRecord(
								currentLevel, newScore, progress.getStars()));
					}
				}

			// Analytics is optional and reported only when a provider is set.
			if(LorroLix.analytics!=null){
				LorroLix.analytics.finishLevel(currentLevel+"");
			}
		}
		//失败
		else{
			//播放失败音效
			SoundUtils.playSound("sound.game.failed");

			//显示广告
			if(LorroLix.adProvider != null){

				// On failure a full-screen ad is shown every time a provider exists. On success it
				// is shown only after level 3 and at random.
				LorroLix.adProvider.showFullScreenAd();
			}

			//显示结束弹框
			failureDialog=UiLoader.load("ui/component/failure_dialog.xml");
			failureDialog.setVisible(false);
			stage.addActor(failureDialog);

			Actor retry=failureDialog.findActor("retry");
			Actor close=failureDialog.findActor("close");

			Label levelLabel=(Label)failureDialog.findActor("levelLabel");
			levelLabel.setText("Level "+progress.getLevel());

			Actor grayBg=failureDialog.findActor("grayBg");

			float levelLabelParentWidth = levelLabel.getParent().getWidth();
			float levelLabelWidth = levelLabel.getPrefWidth();
			levelLabel.setX(levelLabelParentWidth / 2 - levelLabelWidth / 2);

			retry.addListener(new RemoveAndRestartClickListener(this));

			close.addListener(new SlideOutLevelClickListener(this,grayBg));

			Group targetDescGroup=(Group)failureDialog.findActor("targetDescGroup");
			TargetPanel targetDesc=new TargetPanel(progress,passCondition);
			// The panel is centred in its holder. Example: holder 500 by 200 and panel 300 by 100
			// give position (100, 50).
			targetDesc.setPosition(targetDescGroup.getWidth()/2-targetDesc.getWidth()/2, targetDescGroup.getHeight()/2-targetDesc.getHeight()/2);
			targetDescGroup.addActor(targetDesc);

			// The dialog slides in the same way as the success dialog, but over 0.3 s instead of
			// 0.2 s.
			failureDialog.setX(-stage.getWidth());
			failureDialog.addAction(Actions.sequence(
					Actions.moveBy(GameConfig.designWidth, 0, 0.3f,Interpolation.swingOut),
					Actions.run(new ShowActorLaterRunnable(this,grayBg))
					));

			failureDialog.setVisible(true);

			if(LorroLix.analytics!=null){
				LorroLix.analytics.failLevel(currentLevel+"");
			}
		}
	}

	/**
	 * 清理资源
	 */
	@Override
	protected final void cleanUp(){
		// The overlay is released and set to null before the base cleanup, so a later cleanUp call
		// skips it.
		if(overlay!=null){
			overlay.release();
			overlay=null;
		}
		super.cleanUp();
	}

	/**
	 * 分数面板
	 */
	TopPanel scorePanel;

	/**
	 * 过关条件
	 */
	PassCondition passCondition;
	/**
	 * 游戏面板
	 */
	Match3Board board;

	/**
	 * 底部道具栏
	 */
	BoosterBar boosterBar;

	/**
	 * 关卡数据
	 */
	LevelData levelData;
	
	/**
	 * 关卡状态
	 */
	LevelProgress levelState;

	/**
	 * 关卡定时器
	 */
	Timer levelTimer;

	/**
	 * 暂停状态
	 */
	int paused;

	Group successDialog;
	Group failureDialog;
	TopBar headerBar;

	/**
	 * 帧率显示
	 */
	Label fpsLabel;

	@Override
	protected final void initLevel() {

        // Each initLevel starts from scratch: it clears the pause state and drops the previous
        // board, panel and progress before building new ones.
        paused = 0;
	
		board = null;
		scorePanel = null;

		levelState = null;


		levelData = LevelDataReaderAgent.getLevelData(currentLevel);
		passCondition = levelData.getPassCondition();
		{
			// isLastLevel is true only when this level equals the furthest level the player has
			// reached.
			int maxLevel = PlayerData.getMaxLevel();
			if(currentLevel == maxLevel){
				isLastLevel= true;
			}else{
				isLastLevel= false;
			}
		}
		//关卡计时器
		if(levelTimer!=null){
			// The old timer is stopped and dropped here. A new one comes only from
			// startLevelTimer.
			levelTimer.stop();
			levelTimer=null;
		}
		
		//首次到达道具解锁关卡时赠送道具
		// Gifts happen only when this level is beyond the furthest reached. The per-booster
		// "init_" flag gives +2 once per type, so a count of 3 becomes 5 a single time.
		if(currentLevel > PlayerData.getMaxLevel()){
			for(BoosterType boosterType : BoosterType.values()){
				int unlockLevel = boosterType.getUnlockedLevel();
				boolean init = PreferencesHelper.getInstance().getBoolean("init_"+boosterType.getCode(), false);
				if(!init && currentLevel == unlockLevel){
					PreferencesHelper.getInstance().putBoolean("init_"+boosterType.getCode(), true, true);
					int i = PlayerData.getBoosterCount(boosterType);
					PlayerData.setBoosterCount(boosterType, i + 2);
					
				}
			}
		}


		// Every actor looked up by name below must exist in this layout. Group.findActor returns
		// null for a missing name, and the calls that follow would then fail.
		Group screenUI = UiLoader.load("ui/screen/game.xml");
		stage.addActor(screenUI);

		{
			menuButton = screenUI.findActor("menu");
			grayBg = screenUI.findActor("grayBg");
			particleGroup = (Group)screenUI.findActor("particleGroup");
		}
		{
			//菜单
			Group settingGroup=(Group)screenUI.findActor("settingGroup");

			settingMenu = (Group) UiTemplates.createActor("menuSettingGroup");
			settingMenu.setPosition(0, 0);

			settingMenu.setVisible(false);
			settingMenu.setOrigin(0, 0);

			settingGroup.addActor(settingMenu);

			soundOnButton = ((Button) settingMenu.findActor("soundOn"));
			soundOffButton = ((Button) settingMenu.findActor("soundOff"));
			musicOnButton = ((Button) settingMenu.findActor("musicOn"));
			musicOffButton = ((Button) settingMenu.findActor("musicOff"));
			exitButton = ((Button) settingMenu.findActor("exit"));

			settingBg = settingMenu.findActor("bg");

			// The background is stretched to the full stage, so taps anywhere around the menu
			// reach the listener bound to it in bindListeners.
			settingBg.setSize(stage.getWidth(), stage.getHeight());
		}

		Group gameGroup=(Group)screenUI.findActor("gameGroup");

		//设置关卡状态
		{
			levelState = new LevelProgress();
			levelState.setLevel(currentLevel);
			// The progress is reset before the limits are copied from the pass condition, so the
			// limits are not cleared afterwards.
			levelState.reset();
			
			int bestScore = PlayerData.getLevelScore(currentLevel);//关卡分数

			levelState.setTargetScore(bestScore);// targetScore = 分数目标
			levelState.setMoveLimit(passCondition.getMoveLimit());
			levelState.setTimeLimit(passCondition.getTimeLimit());

			Map<String, Integer> targetMap = passCondition.getTargetMap();
			// Each target key starts at a count of 0. For example, targets {"red":20} give counts
			// {"red":0}. If the level has no target map, the counts are left unchanged.
			if (targetMap != null) {
				Map<String, Integer> targetCounts = levelState
					.getTargetCounts();
				for(String pic : targetMap.keySet()){
					targetCounts.put(pic, 0);
				}
			}

		}

		scorePanel = new TopPanel(levelData, levelState);
		scorePanel.setPosition((stage.getWidth() - scorePanel.getWidth()) / 2, stage.getHeight());
		// The panel starts just above the top edge and slides down by its own height over 0.5 s.
		// onResult later slides it back up to the stage height.
		scorePanel.addAction(Actions.sequence(Actions.delay(0),  Actions.moveTo((stage.getWidth() - scorePanel.getWidth()) / 2,stage.getHeight() - scorePanel.getHeight(), 0.5f,Interpolation.exp5)));

		// Level data with more than 9 element entries gets the scrolling board. Anything else gets
		// the basic board.
		if (levelData.getElementData().length > 9) {
			//滚动的棋盘
			board = new ScrollBoard(levelData);
		} else {
			board = new BasicBoard(levelData);
		}

		board.setLevelProgress(levelState);
	
		// The board keeps a reference back to this screen.
		board.gameScreen=this;

		//计算偏移
		int[] emptyMargins = board.getEmptyMargins();
		// The board is centred horizontally with its base at y=190. It is then shifted by half a
		// cell for each empty margin. Example: 2 empty columns move it right by one full cell
		// width.
		float x=stage.getWidth()/2-board.getWidth()/2;
		float y = 190;
		x+=emptyMargins[0] * GameElement.CELL_WIDTH / 2.0f;
		y+=emptyMargins[1] * GameElement.CELL_HEIGHT / 2.0f;
		
		board.setPosition(x ,y );
		// Wrapped in an action, ResumeTask runs during the board's first act on the stage rather
		// than right away.
		board.addAction(Actions.sequence(Actions.delay(0),Actions.run(new ResumeTask(this))));

		//底部道具栏
		boosterBar = new BoosterBar(passCondition,levelState);
		boosterBar.setBoard(board);
		
		boosterBar.setPosition(stage.getWidth()/2-boosterBar.getWidth()/2, -boosterBar.getHeight());
		// The booster bar starts just below the bottom edge and slides up to y=0 over 0.5 s.
		boosterBar.addAction(Actions.sequence(Actions.delay(0),  Actions.moveTo(stage.getWidth()/2-boosterBar.getWidth()/2,0, 0.5f,Interpolation.exp5)));
		
		gameGroup.addActor(board);
		gameGroup.addActor(scorePanel);
		gameGroup.addActor(boosterBar);

		if(LorroLix.analytics!=null){
			LorroLix.analytics.startLevel(currentLevel+"");
		}
		
		// The label is always created, but it goes on the stage only when showFps is set. It sits
		// at x=650, 20 units below the top.
		fpsLabel = SceneUtils.createLabel("size32", "", Color.BLACK);
		if (GameConfig.showFps) {
			fpsLabel.setPosition(650, stage.getHeight() - fpsLabel.getPrefHeight()- 20);
			stage.addActor(fpsLabel);
		}
	}

	Group particleGroup;
	PooledParticleActor overlay;

	/**
	 * 菜单按钮
	 */
	Actor menuButton;

	boolean isLastLevel;

	@Override
	protected final void bindListeners() {

		// Every button used here is assigned in initLevel, and any one still null would throw.
		menuButton.addListener(new MenuToggleListener(this));
		
		musicOnButton.addListener(new MusicOffListener(this));
		
		musicOffButton.addListener(new MusicOnListener(this));
		
		soundOnButton.addListener(new SoundOffListener(this));
		
		soundOffButton.addListener(new SoundOnClickListener(this));
		
		exitButton.addListener(new MenuReturnClickListener(this));
		
		settingBg.addListener(new HideOverlayClickListener(this));
		
	}

	@Override
	public final void dispose() {
		super.dispose();
		// After the base dispose, the pooled star, burst and score effect objects are cleared, and
		// the element pools are disposed.
		Pools.get(StarImage.class).clear();
		Pools.get(StarBurstEffect.class).clear();
		Pools.get(ScoreEffect.class).clear();

		BasicElementPools.dispose();
	}

	@Override
	public final void pause() {

	}

	@Override
	protected final void onEnter() {
	}

	@Override
	protected final void onExit() {
		// The level's clock stops with the level, so no time warning sounds after it.
		if(levelTimer!=null){
			levelTimer.stop();
		}
		// Leaving the level switches the music from the game track back to the level-map track.
		SoundUtils.playMusic("music.level.bg");
		SoundUtils.stopMusic("music.game.bg");

		super.onExit();
	}

	@Override
	public final TopPanel getTopPanel() {
		// The getters below hand the current level's panel and bar to GameCallback users. Both are
		// null until initLevel has run.
		return scorePanel;
	}

	@Override
	public final BoosterBar getBoosterBar() {
		return boosterBar;
	}


	/**
	 * 音效控制
	 */
	Button soundOnButton;
	Button soundOffButton;

	/**
	 * 音乐控制
	 */
	Button musicOnButton;
	Button musicOffButton;

	Button exitButton;

	/**
	 * 菜单
	 */
	Group settingMenu;

	/**
	 * 菜单界面背景按钮
	 */
	Actor settingBg;

	/**
	 * 背景遮蔽板
	 */
	Actor grayBg;
}
