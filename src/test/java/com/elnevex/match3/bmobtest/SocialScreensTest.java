package com.elnevex.match3.bmobtest;

import static com.elnevex.match3.bmobtest.ScreenRig.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.animation.effects.ProfileDialog;
import com.elnevex.match3.core.animation.effects.SimpleDialog;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.SocialService;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LatelyChat;
import com.elnevex.socialize.bmob.entity.SocializeUser;
import com.elnevex.socialize.chat.LatelyChatStore;
import com.elnevex.socialize.providers.SocialProvider;
import com.elnevex.socialize.providers.SocialRouter;
import com.lorrolix.common.OperationResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The social screens as MatchGame builds them, on the backend stand-in in a temporary file.
 */
public class SocialScreensTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	MatchGame game;
	/** What the next sign-in answers. */
	OperationResult answer = new OperationResult();
	/** The sign-in session as the login chain leaves it: on success SocialProvider holds the player, then the menu hears. */
	final SocialService session = new SocialService() {
		public boolean isLoggedIn() {
			return SocialHub.socialProvider.getCurrentUser() != null;
		}

		public void login() {
			if (answer.success) {
				SocialHub.socialProvider.setCurrentUser((SocializeUser) answer.user);
			}
			SocialHub.menuScreen.onResult(answer);
		}
	};

	@Before
	public void setUp() throws Exception {
		System.setProperty("cloudstore.file", new File(dir.getRoot(), "store.json").getPath());
		game = toMenu();
		SocialHub.socialProvider = new SocialProvider();
	}

	@After
	public void tearDown() {
		SocialHub.socializeHandler = null;
		SocialHub.socialProvider = null;
		SocialHub.socialRouter = null;
		System.clearProperty("cloudstore.file");
	}

	@AfterClass
	public static void stop() throws Exception {
		reset();
	}

	private static SocializeUser player(String name, int passLevel, int score) {
		SocializeUser user = new SocializeUser();
		user.setChannalUserId("id-" + name);
		user.setDisplayName(name);
		user.setPassLevel(passLevel);
		user.setScore(score);
		BmobHelper.register(user, r -> assertTrue(r.success));
		return user;
	}

	private void signIn(SocializeUser user) {
		SocialHub.socialProvider.setCurrentUser(user);
		SocialHub.socializeHandler = session;
	}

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

	private static String text(Actor root, String name) {
		return ((Label) ((Group) root).findActor(name)).getText().toString();
	}

	@Test
	public void connectLogsInAndOpensTheMapAndAFailedLoginSaysWhyAndStays() {
		SocialHub.socializeHandler = session;
		answer.message = "Network error!";
		tap(game.settingsScreen.connectButton);
		frame();
		assertSame(game.settingsScreen, game.getScreen());
		assertNotNull(findText(game.settingsScreen.stage.getRoot(), "Network error!"));
		assertFalse(session.isLoggedIn());

		answer.success = true;
		answer.user = player("Ada", 0, 0);
		tap(game.settingsScreen.connectButton);
		frame();
		assertSame(game.homeScreen, game.getScreen());
		assertEquals("Ada", new SocialProvider().getCurrentUser().getDisplayName());
	}

	@Test
	public void aWonLevelSubmitsItsScoreWhenSignedIn() {
		SocializeUser ada = player("Ada", 0, 0);
		signIn(ada);
		SocialHub.socialRouter = new SocialRouter(SocialHub.socialProvider);
		GameScreen gs = play(1);
		gs.board.getLevelProgress().addScore(100000);
		gs.onResult(true, gs.board.getLevelProgress());
		frames(5);
		BmobHelper.getBmobUser(ada.getObjectId(), r -> {
			assertEquals(1, ((SocializeUser) r.data).getPassLevel().intValue());
			assertEquals(gs.board.getLevelProgress().getScore(), ((SocializeUser) r.data).getScore().intValue());
		});
	}

	@Test
	public void leaderboardRanksPagesCrownsAndRefusesChatsWithYourselfOrWhenLoggedOut() {
		SocializeUser me = player("Me", 99, 1);
		for (int i = 0; i < 24; i++) {
			player("P" + i, 1 + i * 7 % 13, i * 37 % 101 * 10);
		}
		tap(game.settingsScreen.playButton);
		frames(5);
		tap(game.homeScreen.leaderboardButton);
		LeaderboardScreen board = game.shopScreen;
		assertSame(board, game.getScreen());
		frames(3);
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
			assertEquals(i < 3, row.findActor("crownImg").isVisible());
			assertEquals(String.valueOf(i + 1), text(row, "rankLabel"));
			if (i > 0) {
				int up = rows.get(i - 1).user.getPassLevel(), level = row.user.getPassLevel();
				assertTrue(up > level || up == level && rows.get(i - 1).user.getScore() >= row.user.getScore());
			}
		}

		Group root = board.stage.getRoot();
		tap(board.menuButton);
		tap(find(root, ProfileDialog.class).findActor("close"));
		signIn(me);
		tap(rows.get(0));
		assertNotNull(findText(root, "You can not chat with yourself!"));
		tap(find(root, SimpleDialog.class).findActor("close"));
		SocialHub.socialProvider.setCurrentUser(null);
		tap(rows.get(0));
		assertNotNull(findText(root, "Please login first!"));
	}

	@Test
	public void profileFromTheMapPanelShowsNameLevelsScoreAndRank() {
		player("Top", 50, 100);
		player("Second", 30, 6000);
		player("Low", 2, 9000);
		signIn(player("Ada", 30, 5000));
		tap(game.settingsScreen.playButton);
		LevelSelectScreen map = game.homeScreen;
		frames(5);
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
		tap(game.settingsScreen.playButton);
		frames(5);
		tap(game.homeScreen.messageButton);
		assertSame(game.latestChatScreen, game.getScreen());
		frames(2);
		List<String> rows = new ArrayList<String>();
		for (Actor a : game.latestChatScreen.chatTable.getChildren()) {
			ChatLineGroup line = (ChatLineGroup) a;
			rows.add(line.nameLabel.getText() + ":" + line.conversation.unreadCount);
		}
		assertEquals(3, rows.size());
		assertTrue(rows.toString(), rows.subList(0, 2).containsAll(List.of("Ann:2", "Bob:1")));
		assertEquals("Cid:0", rows.get(2));
	}

	@Test
	public void backendTestScreenStartsFromTheDesktopArgumentAndItsButtonsWriteAndReadTheStore() throws Exception {
		game = start(false);
		game.devScreen = "bmobtest";
		until("backend test screen", 3000, () -> game.getScreen() == game.achievementScreen);
		BmobTestScreen screen = game.achievementScreen;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			tap(screen.initTablesLabel);
			tap(screen.saveLevelDataLabel);
			tap(screen.topRankLabel);
			tap(screen.saveChatMessageLabel);
			tap(screen.unreadMessagesLabel);
		} finally {
			System.setOut(out);
		}
		BmobHelper.getUserTopRank(1, 100, r -> assertEquals(26, ((List<?>) r.data).size()));
		String lines = printed.toString();
		assertTrue(lines, lines.matches("(?s).*\\[LevelData \\[objectId=\\w+, userId=6263e8a28f, level=1000, score=1000, starNum=3]].*"));
		assertTrue(lines, lines.matches("(?s).*\\[ChatMessage \\[objectId=\\w+, sender=abc, receiver=def, content=\\S*abc123, state=0.*"));
	}
}
