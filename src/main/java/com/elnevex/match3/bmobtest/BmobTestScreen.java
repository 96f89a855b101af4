/*
 * Builds a debug screen of tappable text labels, each of which fires one backend request through
 * BmobHelper with fixed test data, plus a close button that returns to the menu. buildUi creates a
 * white backdrop, the button and sixteen labels and stores them in fields. bindListeners then
 * attaches one ClickListener subclass to each widget, so it relies on buildUi having run first;
 * otherwise it dereferences null fields. Each listener calls back into a method here, which builds
 * LevelData, SocializeUser or ChatMessage entities and hands them to BmobHelper with a printer
 * callback that receives the outcome. Several request methods are static and pass callbacks that
 * hold no screen reference.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.font.FontManager;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.MatchGame;
import com.elnevex.socialize.SocializeEntity;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LevelData;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.ArrayList;
import java.util.List;

public final class BmobTestScreen extends BaseScreen {
	ImageButton closeButton;
	Label initTablesLabel;
	Label topRankLabel;
	Label userAllLevelDataLabel;
	Label saveLevelDataLabel;
	Label updateLevelDataLabel;
	Label bmobUserByChannalLabel;
	Label batchSaveLevelDatasLabel;
	Label saveLevelDatasAndUpdateLabel;
	Label updateLevelDatasAndUpdateLabel;
	Label userRankPositionLabel;
	Label saveChatMessageLabel;
	Label unreadMessagesLabel;
	Label markMessageReadedLabel;
	Label bmobUserLabel;
	Label latelyMessagesLabel;
	Label latelyUnreadMessagesLabel;

	/**
	 * Registers one user per name under channel code "2", pairing names[i] with urls[i]. Duplicate
	 * names, such as the two "Carmel" entries, still get separate channel user ids because the id
	 * comes from the index rather than the name.
	 */
	void registerTestUsers() {
		String[] names = new String[] { 
				"Alba", "Brisa", "Carmel","Delphine","Elowen","Fenna","Greta",
				"Hollis", "Ilse","Juno","K Marlow","Liesl","MiMi","Nerys","Odile","Petra","Quinn Rosalind",
				"Rhea", "Sabine Torvik","Tamsin","Carmel","Uma","Vesna","Wendell","Xenia","Yolie" };
		String[] urls =  new String[]{
				"https://img.example/head/01.jpg"
				,"https://img.example/head/02.jpg"
				,"https://img.example/head/03.jpg"
				,"https://img.example/head/04.jpg"
				,"https://img.example/head/05.jpg"
				,"https://img.example/head/06.jpg"
				,"https://img.example/head/07.jpg"
				,"https://img.example/head/08.jpg"
				,"https://img.example/head/09.jpg"
				,"https://img.example/head/10.jpg"
				,"https://img.example/head/11.jpg"
				,"https://img.example/head/05.jpg"
				,"https://img.example/head/12.jpg"
				,"https://img.example/head/13.jpg"
				,"https://img.example/head/14.jpg"
				,"https://img.example/head/05.jpg"
				,"https://img.example/head/15.jpg"
				,"https://img.example/head/16.jpg"
				,"https://img.example/head/17.jpg"
				,"https://img.example/head/18.jpg"
				,"https://img.example/head/19.jpg"
				,"https://img.example/head/20.jpg"
				,"https://img.example/head/21.jpg"
				,"https://img.example/head/22.jpg"
				,"https://img.example/head/23.jpg"
				,"https://img.example/head/24.jpg"
		};
		
		for(int tmp=0;tmp<names.length;tmp++){
			// The break limits the loop to the shorter of the two arrays, so a name with no
			// matching url is dropped rather than indexing past urls. Both arrays hold 26 entries,
			// so all 26 run.
			if(tmp>=urls.length){
				break;
			}
			String name = names[tmp];
			String url = urls[tmp];
			SocializeUser user=new SocializeUser();
			user.setChannalCode("2");
			// This is string concatenation, not addition: index 3 gives "100003" and index 12
			// gives "1000012".
			user.setChannalUserId("10000"+tmp);
			user.setDisplayName(name);
			user.setFirstName(name);
			user.setGender(1);
			user.setHeadPicFileName("head");
			user.setHeadPicUrl(url);
			user.setLastName(name);
			// libGDX's MathUtils.random(int, int) includes both bounds, so passLevel is 1 to 80.
			int passLevel = MathUtils.random(1, 80);
			user.setPassLevel(passLevel);
			// The score is 4000 per passed level plus a bonus of 10 to 1000 in steps of 10. For
			// example, passLevel 5 with a roll of 37 gives 20000 + 370 = 20370. The full range is
			// 4010 to 321000.
			user.setScore(passLevel*4000+(MathUtils.random(1, 100))*10);
			user.setUsername(name);
			// Each pass blocks the calling thread for 200 ms, so all 26 users take at least 5.2 s.
			// A failure is printed and skips only that user.
			try {
				// space out the registration requests
				Thread.sleep(200);
				// Each registration attempt gets its own PrintResultCallback, which prints that
				// attempt's result message.
				BmobHelper.register(user, new PrintResultCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void getLevelDataTopRank() {
		// Queries level 1000, the same level number that saveLevelData and updateLevelData write.
		BmobHelper.getLevelDataTopRank(1000, 2, new TopRankPrinter(this));
	}

	public void getUserAllLevelData() {
		BmobHelper.getUserAllLevelData("6263e8a28f", new UserAllLevelDataPrinter(this));
	}

	/**
	 * Writes a level-1000 record with score 1000 and three stars for the same user id that
	 * getUserAllLevelData queries.
	 */
	public void saveLevelData() {
		LevelData levelData = new LevelData();
		levelData.setLevel(1000);
		levelData.setScore(1000);
		levelData.setStarNum(3);
		levelData.setUserId("6263e8a28f");
		BmobHelper.saveLevelData(levelData, new SaveLevelDataPrinter(this));
	}

	public void updateLevelData() {
		LevelData levelData=new LevelData();
		levelData.setLevel(1000);
		levelData.setScore(2222);
		levelData.setStarNum(1);
		// The record is addressed by object id rather than by user id. Level 1000, score 2222 and
		// one star are the values sent for it.
		levelData.setObjectId("585e8f3ef6");
		BmobHelper.updateLevelData(levelData, new UpdateLevelDataPrinter(this));
	}

	public void getBmobUserByChannalUserId() {
		BmobHelper.getBmobUserByChannalUserId("111", new BmobUserByChannalPrinter(this));
	}

	/**
	 * Builds three records for users "11111110" to "11111112", with levels 1 to 3, all at score
	 * 2000 with three stars, and sends them in one batch call.
	 */
	public void batchSaveLevelDatas() {
		List<SocializeEntity> list=new ArrayList<SocializeEntity>();
		for(int tmp=0;tmp<3;tmp++){
			LevelData levelData = new LevelData();
			levelData.setUserId("1111111"+tmp);
			levelData.setScore(2000);
			levelData.setStarNum(3);
			levelData.setLevel(tmp+1);
			list.add(levelData);
		}
		BmobHelper.batchSaveLevelDatas(list, new BatchSaveLevelDatasPrinter(this));
	}
	
	/**
	 * This method is static, so its callback carries no screen. It sends a level record and a user
	 * record, each addressed only by object id, in a single BmobHelper call.
	 */
	public static void updateLevelAndUserInfo(){
		LevelData levelData=new LevelData();
		levelData.setObjectId("54bbda9cf8");//关卡数据
		levelData.setScore(5454);
		levelData.setStarNum(2);
		
		SocializeUser user=new SocializeUser();
		user.setObjectId("0c4ddb1405");//用户数据
		user.setPassLevel(34);
		user.setScore(666666);
		
		BmobHelper.updateLevelDatasAndUpdateUserInfo(levelData, user, new UpdateLevelAndUserPrinter());
	}

	public void saveLevelDatasAndUpdateUserInfo() {
		List<SocializeEntity> list=new ArrayList<SocializeEntity>();
		// tmp runs from 7 to 13, so the seven records carry levels 8 to 14.
		for(int tmp=7;tmp<14;tmp++){
			LevelData levelData = new LevelData();
			levelData.setUserId("0b3b617f19");
			levelData.setScore(3000);
			levelData.setStarNum(3);
			levelData.setLevel(tmp+1);
			list.add(levelData);
		}
		SocializeUser user=new SocializeUser();
		// The user's object id equals the userId on every record, so the level list and the user
		// update refer to the same account.
		user.setObjectId("0b3b617f19");
		user.setPassLevel(149);
		user.setScore(3500100);
		BmobHelper.saveLevelDatasAndUpdateUserInfo(list, user, new SaveLevelAndUserPrinter(this));
	}

	public static void getUserRankPosition() {
		BmobHelper.getUserRankPosition(150,2000, new UserRankPositionPrinter());
	}
	
	/**
	 * Sends from "abc" to "def", the receiver that getAllUnreadMessages queries. State 0 and type
	 * 0 are passed exactly as set.
	 */
	public static void saveChatMessage(){
		ChatMessage chatMessage=new ChatMessage();
		chatMessage.setSender("abc");
		chatMessage.setReceiver("def");
		chatMessage.setContent("这就是消息啊,abc123");
		chatMessage.setState(0);
		chatMessage.setType(0);
		BmobHelper.saveChatMessage(chatMessage, new SaveChatMessagePrinter());
	}
	
	public static void getAllUnreadMessages(){
		BmobHelper.getAllUnreadMessages("def", new UnreadMessagesPrinter());
	}
	
	public static void markMessageReaded(){
		BmobHelper.markMessageReaded("9d51429721", new MarkMessageReadedPrinter());
	}
	
	public static void getBmobUser(){
		BmobHelper.getBmobUser("b48d02d04e", new BmobUserPrinter());
	}
	
	public static void getLatelyMessages(){
		// getLatelyMessages and getLatelyUnreadMessages pass the same two ids, and the first one
		// is also the id that getBmobUser fetches.
		BmobHelper.getLatelyMessages("b48d02d04e", "d2de5e8f68", new LatelyMessagesPrinter());
	}
	
	public static void getLatelyUnreadMessages(){
		BmobHelper.getLatelyUnreadMessages("b48d02d04e", "d2de5e8f68", new LatelyUnreadMessagesPrinter());
	}
	
	/**
	 * The close button: back to the menu, as the map editor's no button does.
	 */
	final void close() {
		// The cast requires the held game to be a MatchGame; any other type throws
		// ClassCastException here.
		MatchGame game = (MatchGame) GameHolder.getGame();
		game.setScreen(game.menuScreen);
	}

	@Override
	protected final void buildUi() {
		// A white backdrop, so the black labels show on the screen's black clear colour.
		Image backdrop = SceneUtils.createRectImage(Color.WHITE, 1, 1);
		// The 1x1 image is stretched to the full design size. Adding it first keeps it beneath
		// every later actor, because a stage draws its actors in the order they were added.
		backdrop.setSize(GameConfig.designWidth, GameConfig.designHeight);
		stage.addActor(backdrop);
		closeButton = SceneUtils.createTouchImageButton("common/close");
		closeButton.setPosition(420, 740);
		stage.addActor(closeButton);

		// All labels share x = 100 and sit in rows 50 units apart. Rows y = 50 to y = 700 hold
		// fourteen labels, latelyMessagesLabel takes y = 0 and latelyUnreadMessagesLabel takes y =
		// 750, so each multiple of 50 from 0 to 750 holds exactly one label.
		initTablesLabel = FontManager.createLabel("testInitTables", Color.BLACK);
		initTablesLabel.setPosition(100, 50);
		stage.addActor(initTablesLabel);
		
		topRankLabel = FontManager.createLabel("testGetLevelDataTopRank", Color.BLACK);
		topRankLabel.setPosition(100, 100);
		stage.addActor(topRankLabel);
		
		userAllLevelDataLabel = FontManager.createLabel("testGetUserAllLevelData", Color.BLACK);
		userAllLevelDataLabel.setPosition(100, 150);
		stage.addActor(userAllLevelDataLabel);
		
		saveLevelDataLabel = FontManager.createLabel("testSaveLevelData", Color.BLACK);
		saveLevelDataLabel.setPosition(100, 200);
		stage.addActor(saveLevelDataLabel);
		
		updateLevelDataLabel = FontManager.createLabel("testUpdateLevelData", Color.BLACK);
		updateLevelDataLabel.setPosition(100, 250);
		stage.addActor(updateLevelDataLabel);
		
		bmobUserByChannalLabel = FontManager.createLabel("testGetBmobUserByChannalUserId", Color.BLACK);
		bmobUserByChannalLabel.setPosition(100, 300);
		stage.addActor(bmobUserByChannalLabel);
		
		batchSaveLevelDatasLabel = FontManager.createLabel("testBatchSaveLevelDatas", Color.BLACK);
		batchSaveLevelDatasLabel.setPosition(100, 350);
		stage.addActor(batchSaveLevelDatasLabel);
		
		saveLevelDatasAndUpdateLabel = FontManager.createLabel("testSaveLevelDatasAndUpdateUserInfo", Color.BLACK);
		saveLevelDatasAndUpdateLabel.setPosition(100, 400);
		stage.addActor(saveLevelDatasAndUpdateLabel);
		
		updateLevelDatasAndUpdateLabel = FontManager.createLabel("testUpdateLevelDatasAndUpdateUserInfo", Color.BLACK);
		updateLevelDatasAndUpdateLabel.setPosition(100, 450);
		stage.addActor(updateLevelDatasAndUpdateLabel);
		
		userRankPositionLabel = FontManager.createLabel("testGetUserRankPosition", Color.BLACK);
		userRankPositionLabel.setPosition(100, 500);
		stage.addActor(userRankPositionLabel);
		
		saveChatMessageLabel = FontManager.createLabel("testSaveChatMessage", Color.BLACK);
		saveChatMessageLabel.setPosition(100, 550);
		stage.addActor(saveChatMessageLabel);
		
		unreadMessagesLabel = FontManager.createLabel("getUnreadMessages", Color.BLACK);
		unreadMessagesLabel.setPosition(100, 600);
		stage.addActor(unreadMessagesLabel);
		
		markMessageReadedLabel = FontManager.createLabel("markMessageReaded", Color.BLACK);
		markMessageReadedLabel.setPosition(100, 650);
		stage.addActor(markMessageReadedLabel);
		
		bmobUserLabel = FontManager.createLabel("getBmobUser", Color.BLACK);
		bmobUserLabel.setPosition(100, 700);
		stage.addActor(bmobUserLabel);
		
		latelyMessagesLabel = FontManager.createLabel("getLatelyMessages", Color.BLACK);
		latelyMessagesLabel.setPosition(100, 0);
		stage.addActor(latelyMessagesLabel);
		
		latelyUnreadMessagesLabel = FontManager.createLabel("getLatelyUnreadMessages", Color.BLACK);
		latelyUnreadMessagesLabel.setPosition(100, 750);
		stage.addActor(latelyUnreadMessagesLabel);
	}

	@Override
	protected final void bindListeners() {
		closeButton.addListener(new CloseClickListener(this));
		// The label built from "testInitTables" is the one that triggers registerTestUsers.
		initTablesLabel.addListener(new RegisterTestUsersListener(this));
		topRankLabel.addListener(new GetLevelDataTopRankListener(this));
		userAllLevelDataLabel.addListener(new GetUserAllLevelDataListener(this));
		saveLevelDataLabel.addListener(new SaveLevelDataListener(this));
		updateLevelDataLabel.addListener(new UpdateLevelDataListener(this));
		bmobUserByChannalLabel.addListener(new GetBmobUserByChannalListener(this));
		batchSaveLevelDatasLabel.addListener(new BatchSaveLevelDatasListener(this));
		saveLevelDatasAndUpdateLabel.addListener(new SaveLevelAndUserListener(this));
		// The calls from here down, apart from the message-free ones above, go to static methods.
		// Their listeners still take this screen, but the callbacks those methods create get none.
		updateLevelDatasAndUpdateLabel.addListener(new UpdateLevelAndUserListener(this));
		userRankPositionLabel.addListener(new GetUserRankPositionListener(this));
		saveChatMessageLabel.addListener(new SaveChatMessageListener(this));
		unreadMessagesLabel.addListener(new GetAllUnreadMessagesListener(this));
		markMessageReadedLabel.addListener(new MarkMessageReadedListener(this));
		bmobUserLabel.addListener(new GetBmobUserListener(this));
		latelyMessagesLabel.addListener(new GetLatelyMessagesListener(this));
		latelyUnreadMessagesLabel.addListener(new GetLatelyUnreadMessagesListener(this));
	}
}
