/*
 * Drives MatchGame through its screens with the ScreenRig helpers. Each test starts or reuses a
 * game, taps actors, advances frames and waits for conditions, then asserts on the current screen,
 * visible actors, saved settings and player data. Some tests read the rig's shared opened list of
 * links, and reset() runs once after the whole class.
 */
package com.elnevex.match3.bmobtest;

import static com.elnevex.match3.bmobtest.ScreenRig.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.JsonReader;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.ads.AdIcon;
import com.elnevex.match3.core.ads.QuitDialog;
import com.elnevex.match3.core.ads.RateDialog;
import com.elnevex.match3.core.animation.effects.BuyBoosterDialog;
import com.elnevex.match3.core.animation.effects.BuyLivesDialog;
import com.elnevex.match3.core.animation.effects.LevelStartDialog;
import com.elnevex.match3.core.animation.effects.NoMovesDialog;
import com.elnevex.match3.core.animation.effects.SimpleDialog;
import com.elnevex.match3.core.utils.LevelDataReaderAgent;
import com.elnevex.match3.core.utils.PlayerData;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * The screens as MatchGame builds and joins them, driven frame by frame and by taps.
 */
public class ScreenFlowTest {
	MatchGame game;

	@AfterClass
	public static void stop() throws Exception {
		reset();
	}

	@Test
	public void splashLoadsThenMenu() throws Exception {
		game = start(false);
		assertSame(game.splashScreen, game.getScreen());
		// The splash hands over to the loading screen, which hands over to the menu, and each wait
		// is bounded by 3000.
		until("loading screen", 3000, () -> game.getScreen() == game.loadingScreen);
		until("menu", 3000, () -> game.getScreen() == game.menuScreen);
		assertTrue(game.menuScreen.playButton.isVisible());
		assertFalse(game.menuScreen.loadingImage.isVisible());
	}

	@Test
	public void menuPlayOpensMapAndBackKeyLeadsToQuitDialog() throws Exception {
		game = toMenu();
		tap(game.menuScreen.playButton);
		assertSame(game.levelSelectScreen, game.getScreen());
		// Back on the map returns to the menu, while back on the menu keeps the screen and adds a
		// QuitDialog to its stage.
		back(game.levelSelectScreen.stage);
		assertSame(game.menuScreen, game.getScreen());
		back(game.menuScreen.stage);
		assertNotNull(find(game.menuScreen.stage.getRoot(), QuitDialog.class));
	}

	@Test
	public void settingsPanelsSwitchSoundAndMusicAndKeepThem() throws Exception {
		game = toMenu();
		MenuScreen menu = game.menuScreen;
		tap(menu.menuButton);
		// Frames pass so the opened panel is in place before its buttons are tapped.
		frames(5);
		// Tapping an on button switches that sound off and shows its off button.
		tap(menu.soundOnButton);
		tap(menu.musicOnButton);
		assertFalse(SoundUtils.soundEnabled);
		assertFalse(SoundUtils.musicEnabled);
		assertTrue(menu.soundOffButton.isVisible());

		// A new start reads the saved choice; the map's panel shows it and switches music back on.
		SoundUtils.soundEnabled = SoundUtils.musicEnabled = true;
		// The switches were forced to true just above, so the false values asserted next can only
		// come from the saved settings.
		game = start(true);
		until("menu", 3000, () -> game.getScreen() == game.menuScreen);
		assertFalse(SoundUtils.soundEnabled);
		assertFalse(SoundUtils.musicEnabled);
		tap(game.menuScreen.playButton);
		LevelSelectScreen map = game.levelSelectScreen;
		tap(map.menuButton);
		frames(5);
		assertTrue(map.soundOffButton.isVisible());
		// With music saved off, the map panel hides musicOn; tapping musicOff switches music on
		// and shows musicOn again.
		assertFalse(map.musicOnButton.isVisible());
		tap(map.musicOffButton);
		assertTrue(SoundUtils.musicEnabled);
		assertTrue(map.musicOnButton.isVisible());
	}

	@Test
	public void levelHeadOpensStartDialogWhosePlayStartsTheLevel() throws Exception {
		game = toMenu();
		tap(game.menuScreen.playButton);
		LevelSelectScreen map = game.levelSelectScreen;
		frames(5);
		// levelNodes run from level 100 down to level 1.
		tap(map.levelNodes.get(map.levelNodes.size() - 1));
		// The start dialog is added inside the map's buttonGroup, not at the stage root.
		LevelStartDialog dialog = find(map.buttonGroup, LevelStartDialog.class);
		assertNotNull(dialog);
		frames(5);
		tap(button(dialog, "play"));
		assertSame(game.gameScreen, game.getScreen());
		GameScreen gs = game.gameScreen;
		assertEquals(1, gs.currentLevel);
		frames(10);
		assertTrue(gs.board.isInputEnabled());

		// The pause menu stops the level and its background resumes it; exit returns to the map.
		tap(gs.menuButton);
		frames(5);
		assertEquals(1, gs.paused);
		tap(gs.settingBg);
		frames(5);
		assertEquals(0, gs.paused);
		tap(gs.menuButton);
		frames(5);
		tap(gs.exitButton);
		assertSame(game.levelSelectScreen, game.getScreen());
	}

	@Test
	public void winSavesTheLevelAndNextWalksTheMapIntoTheNextLevel() throws Exception {
		game = toMenu();
		GameScreen gs = play(1);
		// Adds 100000 points and reports a win straight to onResult, so no moves are played; the
		// success dialog then shows and PlayerData.getUnlockedLevel() reads 1.
		gs.board.getLevelProgress().addScore(100000);
		gs.onResult(true, gs.board.getLevelProgress());
		frames(20);
		assertTrue(gs.successDialog.isVisible());
		assertEquals(1, PlayerData.getUnlockedLevel());
		tap(button(gs.successDialog, "next"));
		assertSame(game.levelSelectScreen, game.getScreen());
		// Next returns to the map, which opens the level 2 start dialog on its own within the
		// wait.
		until("level 2 start dialog", 60, () -> find(game.levelSelectScreen.buttonGroup, LevelStartDialog.class) != null);
		LevelStartDialog next = find(game.levelSelectScreen.buttonGroup, LevelStartDialog.class);
		assertEquals("Level 2", text(next, "titleLabel"));
	}

	@Test
	public void timeRunningOutOffersContinueThenGivingUpShowsFailure() throws Exception {
		game = toMenu();
		int level = 1;
		// Finds the first level with a positive time limit by reading level data from level 1
		// upward.
		while (LevelDataReaderAgent.getLevelData(level).getPassCondition().getTimeLimit() <= 0) {
			level++;
		}
		GameScreen gs = play(level);
		assertNotNull(gs.levelTimer);
		// Runs the countdown by hand until the time reaches 0, instead of waiting on
		// gs.levelTimer.
		CountdownTask tick = new CountdownTask(gs);
		while (gs.levelState.getTime() > 0) {
			tick.run();
		}
		// Time running out brings up a NoMovesDialog; giving up leads to the failure dialog, whose
		// close returns to the map.
		NoMovesDialog noMoves = find(gs.stage.getRoot(), NoMovesDialog.class);
		assertNotNull(noMoves);
		frames(5);
		tap(button(noMoves, "giveUp"));
		frames(10);
		assertTrue(gs.failureDialog.isVisible());
		tap(button(gs.failureDialog, "close"));
		until("map", 30, () -> game.getScreen() == game.levelSelectScreen);
	}

	@Test
	public void everyTenthLevelAsksForARatingWhileThePlayWaits() throws Exception {
		game = toMenu();
		GameScreen gs = play(10);
		RateDialog rate = find(gs.stage.getRoot(), RateDialog.class);
		assertNotNull(rate);
		// Level 10 opens a RateDialog at once and holds play with paused at 1; close sets it back
		// to 0 and takes the dialog off the stage.
		assertEquals(1, gs.paused);
		frames(10);
		tap(button(rate, "close"));
		frames(2);
		assertEquals(0, gs.paused);
		assertNull(rate.getStage());
	}

	@Test
	public void rateOnTheTenthLevelOpensTheStorePageAndTheTwentiethAsksNoMore() throws Exception {
		game = toMenu();
		GameScreen gs = play(10);
		tap(button(find(gs.stage.getRoot(), RateDialog.class), "rate"));
		// opened records each link the game asked to open, and after rating it holds exactly the
		// store link.
		assertEquals(List.of("market://details?id=com.lorrolix.fruitsplashmania2mod"), opened);
		assertEquals(0, gs.paused);
		gs = play(20);
		assertNull(find(gs.stage.getRoot(), RateDialog.class));
	}

	static Texture texture(AdIcon icon) {
		// Reads the texture behind the RemoteImage inside an icon, so that two icons can be
		// compared by identity.
		return ((TextureRegionDrawable) find(icon, RemoteImage.class).getDrawable()).getRegion().getTexture();
	}

	@Test
	public void menuAdIconShowsThePublishersImageAndATapOpensItsGamesPage() throws Exception {
		// Deletes adIcon1.png to adIcon3.png from the working directory, so the icons start with
		// no stored image.
		for (int i = 1; i <= 3; i++) {
			new File("adIcon" + i + ".png").delete();
		}
		game = toMenu();
		AdIcon icon = find(game.menuScreen.stage.getRoot(), AdIcon.class);
		until("icon image", 300, icon::isVisible);
		tap(icon);
		assertEquals(1, opened.size());
		// The link the icon opened is fetched over the network, and its text must contain
		// "Promoted game".
		try (InputStream page = new URL(opened.get(0)).openStream()) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Promoted game"));
		}
		// The menu shown again draws the same image file from the texture it already made.
		tap(game.menuScreen.playButton);
		back(game.levelSelectScreen.stage);
		Group row = find(game.menuScreen.stage.getRoot(), AdIcon.class).getParent();
		// Returning to the menu gives a new icon row; shared becomes true when any of its icons
		// uses the very texture object of the first icon.
		assertNotSame(icon.getParent(), row);
		boolean shared = false;
		for (Actor again : row.getChildren()) {
			shared |= texture((AdIcon) again) == texture(icon);
		}
		assertTrue(shared);
	}

	@Test
	public void mapOpensShopLeaderboardAndChatsAndTheyClose() throws Exception {
		game = toMenu();
		tap(game.menuScreen.playButton);
		LevelSelectScreen map = game.levelSelectScreen;
		frames(5);
		tap(map.leaderboardButton);
		assertSame(game.leaderboardScreen, game.getScreen());
		frames(10);
		tap(game.leaderboardScreen.closeButton);
		assertSame(game.levelSelectScreen, game.getScreen());

		frames(5);
		tap(map.messageButton);
		assertSame(game.latestChatScreen, game.getScreen());
		assertNotNull(find(game.latestChatScreen.stage.getRoot(), SimpleDialog.class));
		back(game.latestChatScreen.stage);
		assertSame(game.levelSelectScreen, game.getScreen());

		frames(5);
		tap(map.shopButton);
		// The shop opens as a BuyBoosterDialog inside the map's buttonGroup.
		assertNotNull(find(map.buttonGroup, BuyBoosterDialog.class));
	}

	@Test
	public void headerPlusBuysALifeWithCoinsAndTheBarShowsIt() throws Exception {
		game = toMenu();
		PlayerData.setLives(2);
		PlayerData.setCoins(500);
		tap(game.menuScreen.playButton);
		LevelSelectScreen map = game.levelSelectScreen;
		frames(5);
		tap(button(map.headerBar, "addLives"));
		BuyLivesDialog dialog = find(map.stage.getRoot(), BuyLivesDialog.class);
		frames(5);
		tap(button(dialog, "buy"));
		assertEquals(3, PlayerData.getLives());
		// Starting from 2 lives and 500 coins, one purchase gives 3 lives and 300 coins, so a life
		// costs 200 here, and the header labels show the new numbers.
		assertEquals(300, PlayerData.getCoins());
		assertEquals("3", text(map.headerBar, "livesLabel"));
		assertEquals("300", text(map.headerBar, "coinsLabel"));
		tap(button(dialog, "close"));
		assertNull(dialog.getParent());
	}

	@Test
	public void pauseMenuSwitchesSoundAndMusicAndSavesThem() throws Exception {
		game = toMenu();
		GameScreen gs = play(1);
		tap(gs.menuButton);
		frames(5);
		tap(gs.soundOnButton);
		tap(gs.musicOnButton);
		assertFalse(SoundUtils.soundEnabled || SoundUtils.musicEnabled);
		assertTrue(gs.soundOffButton.isVisible() && gs.musicOffButton.isVisible());
		// Reads the stored keys directly. A default of true means a false result proves false was
		// written, and at the end a default of false means true proves true was written.
		assertFalse(PreferencesHelper.getInstance().getBoolean("soundOn", true));
		assertFalse(PreferencesHelper.getInstance().getBoolean("musicOn", true));
		tap(gs.soundOffButton);
		tap(gs.musicOffButton);
		assertTrue(SoundUtils.soundEnabled && SoundUtils.musicEnabled);
		assertTrue(gs.soundOnButton.isVisible() && gs.musicOnButton.isVisible());
		assertTrue(PreferencesHelper.getInstance().getBoolean("musicOn", false));
	}

	@Test
	public void backendTestScreenStartsFromTheDesktopArgumentAndItsButtonsWriteAndReadTheStore() throws Exception {
		// Creating and then deleting a temp file gives an unused path; the cloudstore.file
		// property points the store there and is cleared in finally.
		File store = File.createTempFile("store", ".json");
		store.delete();
		System.setProperty("cloudstore.file", store.getPath());
		game = start(false);
		// devScreen names the developer screen shown after loading; it is set right after start,
		// and the wait confirms the game switched to it.
		game.devScreen = "bmobtest";
		until("backend test screen", 3000, () -> game.getScreen() == game.bmobTestScreen);
		BmobTestScreen screen = game.bmobTestScreen;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is captured so the printed records can be matched, then restored in finally
		// even if a tap throws.
		System.setOut(new PrintStream(printed, true));
		try {
			tap(screen.initTablesLabel);
			tap(screen.saveLevelDataLabel);
			tap(screen.topRankLabel);
			tap(screen.saveChatMessageLabel);
			tap(screen.unreadMessagesLabel);
		} finally {
			System.setOut(out);
			System.clearProperty("cloudstore.file");
		}
		assertEquals(26, new JsonReader().parse(new FileHandle(store)).get("SocializeUser").size);
		String lines = printed.toString();
		// (?s) lets .* cross line breaks, so each pattern finds its record anywhere in the
		// captured output.
		assertTrue(lines, lines.matches("(?s).*\\[LevelData \\[objectId=\\w+, userId=6263e8a28f, level=1000, score=1000, starNum=3]].*"));
		assertTrue(lines, lines.matches("(?s).*\\[ChatMessage \\[objectId=\\w+, sender=abc, receiver=def, content=\\S*abc123, state=0.*"));
	}
}
