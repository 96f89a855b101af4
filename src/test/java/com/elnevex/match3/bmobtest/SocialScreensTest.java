package com.elnevex.match3.bmobtest;

import static com.elnevex.match3.bmobtest.ScreenRig.*;
import static org.junit.Assert.*;

import com.android.vending.billing.InAppBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.animation.effects.BuyBoosterDialog;
import com.elnevex.match3.core.animation.effects.BuyBoosterItemDialog;
import com.elnevex.match3.core.animation.effects.CoinShopDialog;
import com.elnevex.match3.core.animation.effects.ProfileDialog;
import com.elnevex.match3.core.animation.effects.SimpleDialog;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.PlayerData;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LatelyChat;
import com.elnevex.socialize.bmob.entity.SocializeUser;
import com.elnevex.socialize.chat.LatelyChatStore;
import com.elnevex.socialize.providers.SocialProvider;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.fruitsplashmania2.MainActivity;
import com.lorrolix.fruitsplashmania2.ShadowAndroidGraphics;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The game that MainActivity.onCreate makes, with the services it wires (sign-in, players,
 * score submission, billing), under Robolectric on the backend stand-in in a temporary file.
 * Players sign in through the menu's Connect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class SocialScreensTest {
	/**
	 * A new folder per test, so each test's store.json starts with none of the players or messages
	 * an earlier test saved.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	MatchGame game;

	@Before
	public void setUp() throws Exception {
		System.setProperty("cloudstore.file", new File(dir.getRoot(), "store.json").getPath());
		// setup() takes the activity through its creation; start then swaps in the proxy GL and
		// mock audio and calls create on the activity's listener.
		start(Robolectric.buildActivity(MainActivity.class).setup().get());
		// Waits up to 3000 frames for the menu, so every test begins there.
		game = untilMenu();
	}

	@After
	public void tearDown() {
		// Sign out first, so the next test's Connect does not find this test's account still on
		// the device.
		signOut();
		System.clearProperty("signin.id");
		System.clearProperty("signin.name");
		System.clearProperty("cloudstore.file");
	}

	@AfterClass
	public static void stop() throws Exception {
		// Drops loaded assets and the PreferencesHelper instance, so a later test class in the
		// same JVM starts clean.
		reset();
	}

	/** The sign-in stand-in keeps its account for the process, as a device keeps it. */
	private static void signOut() {
		ShareSDK.getPlatform(null, Facebook.NAME).removeAccount();
	}

	/**
	 * Registers a player with channel id "id-" plus the name; the callback asserts the backend
	 * reports success, and later code reads the returned user's object id.
	 */
	private static SocializeUser player(String name, int passLevel, int score) {
		SocializeUser user = new SocializeUser();
		user.setChannalUserId("id-" + name);
		user.setDisplayName(name);
		user.setPassLevel(passLevel);
		user.setScore(score);
		BmobHelper.register(user, r -> assertTrue(r.success));
		return user;
	}

	/** Signs the player's account in through the menu's Connect, which then shows the map. */
	private void signIn(SocializeUser user) {
		System.setProperty("signin.id", user.getChannalUserId());
		System.setProperty("signin.name", user.getDisplayName());
		tap(game.menuScreen.connectButton);
		// At 10 frames a second, 300 frames gives the sign-in up to 30 simulated seconds to reach
		// the map.
		until("map", 300, () -> game.getScreen() == game.levelSelectScreen);
		frames(5);
	}

	/**
	 * Saves one message; with read set, it is marked read at once through the saved message's
	 * object id.
	 */
	private static void message(SocializeUser from, SocializeUser to, boolean read) {
		ChatMessage m = new ChatMessage();
		m.setSender(from.getObjectId());
		m.setReceiver(to.getObjectId());
		m.setContent("hello from " + from.getDisplayName());
		BmobHelper.saveChatMessage(m, r -> assertTrue(r.success));
		if (read) {
			BmobHelper.markMessageReaded(m.getObjectId(), r -> assertTrue(r.success));
		}
	}

	@Test
	public void connectSignsTheAccountInAndOpensTheMapAndWithoutOneSaysWhyAndStays() {
		// The properties were cleared in tearDown, so Connect has no account: it must show the
		// error and leave the menu current and the player logged out.
		tap(game.menuScreen.connectButton);
		until("answer", 300, () -> findText(game.menuScreen.stage.getRoot(), "Network error!") != null);
		assertSame(game.menuScreen, game.getScreen());
		assertFalse(SocialHub.socializeHandler.isLoggedIn());

		// This account was never registered, yet signing in still logs it in and makes it the
		// current user.
		SocializeUser account = new SocializeUser();
		account.setChannalUserId("fb42");
		account.setDisplayName("Ada");
		signIn(account);
		assertTrue(SocialHub.socializeHandler.isLoggedIn());
		assertEquals("Ada", new SocialProvider().getCurrentUser().getDisplayName());
	}

	@Test
	public void aWonLevelSubmitsItsScoreWhenSignedIn() {
		// Ada starts at pass level 0 with score 0, so both stored values below can only come from
		// the win.
		SocializeUser ada = player("Ada", 0, 0);
		signIn(ada);
		GameScreen gs = play(1);
		// The added score is large enough that the win's score must be the one stored.
		gs.board.getLevelProgress().addScore(100000);
		// Reports a win directly, as the end of a level does; the frames after it let the
		// submission finish.
		gs.onResult(true, gs.board.getLevelProgress());
		frames(5);
		BmobHelper.getBmobUser(ada.getObjectId(), r -> {
			assertEquals(1, ((SocializeUser) r.data).getPassLevel().intValue());
			assertEquals(gs.board.getLevelProgress().getScore(), ((SocializeUser) r.data).getScore().intValue());
		});
	}

	@Test
	public void leaderboardRanksPagesCrownsAndRefusesChatsWithYourselfOrWhenLoggedOut() {
		// Me has pass level 99; the others get 1 + i*7%13, at most 13, so Me ranks first. For i =
		// 3: level 1 + 21%13 = 9, score 111%101*10 = 100.
		SocializeUser me = player("Me", 99, 1);
		for (int i = 0; i < 24; i++) {
			player("P" + i, 1 + i * 7 % 13, i * 37 % 101 * 10);
		}
		signIn(me);
		tap(game.levelSelectScreen.leaderboardButton);
		LeaderboardScreen board = game.leaderboardScreen;
		assertSame(board, game.getScreen());
		frames(3);
		// The first page holds 20 of the 25 players; Load more adds the other 5.
		assertEquals(20, board.rankTable.getCells().size);
		tap(board.loadMoreButton);
		frames(3);
		List<RankRow> rows = new ArrayList<RankRow>();
		for (Actor a : board.rankTable.getChildren()) {
			rows.add((RankRow) a);
		}
		assertEquals(25, rows.size());
		assertEquals(me.getObjectId(), rows.get(0).user.getObjectId());
		for (int i = 0; i < rows.size(); i++) {
			RankRow row = rows.get(i);
			// Only the top three rows show a crown, and the rank label counts from 1.
			assertEquals(i < 3, row.findActor("crownImg").isVisible());
			assertEquals(String.valueOf(i + 1), text(row, "rankLabel"));
			if (i > 0) {
				int up = rows.get(i - 1).user.getPassLevel(), level = row.user.getPassLevel();
				// Rows are ordered by pass level, highest first, and equal levels by score,
				// highest first.
				assertTrue(up > level || up == level && rows.get(i - 1).user.getScore() >= row.user.getScore());
			}
		}

		Group root = board.stage.getRoot();
		// Row 0 is the signed-in player, so tapping it refuses the chat; the dialog is closed
		// before the next tap.
		tap(rows.get(0));
		assertNotNull(findText(root, "You can not chat with yourself!"));
		tap(find(root, SimpleDialog.class).findActor("close"));
		signOut();
		// Once signed out, the same tap asks for a login instead.
		tap(rows.get(0));
		assertNotNull(findText(root, "Please login first!"));
	}

	@Test
	public void profileFromTheMapPanelShowsNameLevelsScoreAndRank() {
		// Rank 3 follows: Top (level 50) and Second (level 30, score 6000) beat Ada (level 30,
		// score 5000); Low (level 2) does not.
		player("Top", 50, 100);
		player("Second", 30, 6000);
		player("Low", 2, 9000);
		signIn(player("Ada", 30, 5000));
		LevelSelectScreen map = game.levelSelectScreen;
		// The profile button is tapped only after the map panel's menu has opened and its frames
		// have run.
		tap(map.menuButton);
		frames(5);
		tap(map.profileButton);
		ProfileDialog profile = find(map.buttonGroup, ProfileDialog.class);
		frames(2);
		assertEquals("Ada", text(profile, "myName"));
		assertEquals("30", text(profile, "passLevelsLabel"));
		assertEquals("5000", text(profile, "myScoreLabel"));
		assertEquals("3", text(profile, "myRankLabel"));
	}

	@Test
	public void latestChatsListUnreadConversationsThenRecentOnes() {
		// Expected: Ann has 2 unread; Bob has 1, since one of his two is read; Me's own message to
		// Ann adds nothing; Cid appears only through the saved recent chat with 0. Ann is in both
		// sources but must be listed once, giving 3 rows.
		SocializeUser me = player("Me", 1, 1), ann = player("Ann", 1, 1), bob = player("Bob", 1, 1), cid = player("Cid", 1, 1);
		message(ann, me, false);
		message(ann, me, false);
		message(bob, me, true);
		message(bob, me, false);
		message(me, ann, false);
		for (SocializeUser partner : new SocializeUser[] { ann, cid }) {
			LatelyChat recent = new LatelyChat();
			recent.setSender(me.getObjectId());
			recent.setReceiver(partner.getObjectId());
			recent.setContent("bye");
			LatelyChatStore.save(recent);
		}
		signIn(me);
		tap(game.levelSelectScreen.messageButton);
		assertSame(game.latestChatScreen, game.getScreen());
		frames(2);
		List<String> rows = new ArrayList<String>();
		for (Actor a : game.latestChatScreen.chatTable.getChildren()) {
			ChatLineGroup line = (ChatLineGroup) a;
			rows.add(line.nameLabel.getText() + ":" + line.conversation.unreadCount);
		}
		assertEquals(3, rows.size());
		// The order of Ann and Bob is not fixed, only that both come before Cid.
		assertTrue(rows.toString(), rows.subList(0, 2).containsAll(List.of("Ann:2", "Bob:1")));
		assertEquals("Cid:0", rows.get(2));
	}

	@Test
	public void shopRowBuysWithCoinsAndWhenShortTheCoinShopCreditsCoinsOnlyIfTheStoreTakesThePayment() {
		PreferencesHelper.getInstance().putInteger("unlockedLevel", 10);
		tap(game.menuScreen.playButton);
		LevelSelectScreen map = game.levelSelectScreen;
		frames(5);
		tap(map.shopButton);
		BuyBoosterDialog shop = find(map.buttonGroup, BuyBoosterDialog.class);
		frames(5);
		// The first row: +5 moves for 30 of the 200 coins a new player has.
		tap(button(shop, "buy"));
		BuyBoosterItemDialog item = find(shop, BuyBoosterItemDialog.class);
		frames(5);
		tap(button(item, "buy"));
		// 200 starting coins minus the 30 the row costs leaves 170, and the header shows the same
		// number.
		assertEquals(170, PlayerData.getCoins());
		assertEquals(1, PlayerData.getBoosterCount(BoosterType.addMoves));
		assertEquals("170", text(map.headerBar, "coinsLabel"));
		assertNull(item.getParent());

		// Short of coins: the note's ok opens the coin shop, whose first pack is 100 coins.
		PlayerData.setCoins(10);
		tap(button(shop, "buy"));
		item = find(shop, BuyBoosterItemDialog.class);
		frames(5);
		tap(button(item, "buy"));
		// Short of coins, the buy leaves the balance at 10 and shows a note instead.
		assertEquals(10, PlayerData.getCoins());
		SimpleDialog info = find(item, SimpleDialog.class);
		tap(button(info, "ok"));
		assertNull(info.getParent());
		CoinShopDialog coins = find(item, CoinShopDialog.class);
		frames(5);
		Actor firstPack = button(coins, "buy");
		// Without the store taking payment, the pack credits nothing.
		tap(firstPack);
		frames(25);
		assertEquals(10, PlayerData.getCoins());
		// The finally block turns paying off again, so no later test finds the store paying.
		InAppBilling.setPaying(true);
		try {
			tap(firstPack);
			frames(25);
		} finally {
			InAppBilling.setPaying(false);
		}
		// 10 coins plus the first pack's 100.
		assertEquals(110, PlayerData.getCoins());

		tap(button(coins, "close"));
		frames(25);
		assertNull(coins.getParent());
		// The first buy's note has left the stage, so it covers no later dialog.
		assertFalse(map.stage.getRoot().getChildren().peek() instanceof Label);
		tap(button(item, "close"));
		assertNull(item.getParent());
		tap(button(shop, "close"));
		frames(5);
		assertNull(shop.getParent());
	}
}
