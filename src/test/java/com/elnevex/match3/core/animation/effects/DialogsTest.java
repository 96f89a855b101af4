/*
 * Puts a MatchGame on a second headless application and polls until it shows the menu screen. Each
 * test then posts its work to the render thread through gdx() and blocks until that work finishes,
 * so screens and actors are only touched from that thread. find/first search a stage's actor tree
 * by type, and click fires a touch-down and touch-up pair at an actor's centre. All tests share
 * the static game, so each one writes the preferences and booster counts it relies on before it
 * enters a level.
 */
package com.elnevex.match3.core.animation.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.bmobtest.BaseScreen;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.LevelDataReaderAgent;
import com.elnevex.match3.core.utils.PlayerData;
import com.elnevex.match3.core.widget.UnreadBadge;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.utils.PreferencesHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dialogs and HUD widgets inside the running game: MatchGame runs headless (GL mocked) from
 * splash to menu, then each test works on its screens from the render thread. Needs the assets'
 * folders in the working directory.
 */
public class DialogsTest {
	/**
	 * Shared by every test; the game's screens are reached through it.
	 */
	static MatchGame game;
	/**
	 * The application that runs the game; gdx() queues jobs on it and stopGame joins its loop
	 * thread.
	 */
	static HeadlessApplication app;
	/**
	 * Preferences folder for this run, made unique by the nanoTime suffix; stopGame deletes it
	 * through Gdx.files.external.
	 */
	static String prefs;
	/** Gdx's and the settings' globals before this test, put back after it for the tests that follow. */
	static final String[] GLOBALS = { "app", "audio", "files", "graphics", "input", "net", "gl", "gl20" };
	/**
	 * Index-aligned with GLOBALS, filled by startGame and read back by stopGame.
	 */
	static final Object[] before = new Object[GLOBALS.length];
	/**
	 * The resource prefix saved before this class runs, put back in stopGame.
	 */
	static String prefix;

	@BeforeClass
	public static void startGame() throws Exception {
		for (int i = 0; i < GLOBALS.length; i++) {
			// Reads Gdx's public static fields by name; a field that no earlier test set reads as
			// null.
			before[i] = Gdx.class.getField(GLOBALS[i]).get(null);
		}
		// Saved here because the game may change the prefix while it runs.
		prefix = GameConfig.resourcePrefix;
		// Constructing a HeadlessApplication assigns Gdx's globals, so they are in place before
		// the GL proxy and the game are created.
		new HeadlessApplication(new ApplicationAdapter() {
		});
		// The settings go to this test's own folder, not the game's.
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		prefs = ".prefs/dialogsTest" + System.nanoTime() + "/";
		config.preferencesDirectory = prefs;
		// Assigned before the game's application is built, so the game's startup issues its GL
		// calls to the proxy.
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		game = new MatchGame();
		app = new HeadlessApplication(game, config);
		// Polls every 50 ms, at most 600 times (30 s), then lets the assertion report if the menu
		// never appeared.
		for (int i = 0; i < 600 && (game.getScreen() == null || game.getScreen() != game.menuScreen); i++) {
			Thread.sleep(50);
		}
		assertSame("the game reaches the menu", game.menuScreen, game.getScreen());
	}

	@AfterClass
	public static void stopGame() throws Exception {
		// exit only asks the loop to stop; the join below waits for it to finish.
		app.exit();
		// The loop thread is a private field, so reflection is needed to join it; the join waits
		// at most 10 s.
		Field loop = HeadlessApplication.class.getDeclaredField("mainLoopThread");
		loop.setAccessible(true);
		((Thread) loop.get(app)).join(10000);
		// Deleted after the loop has stopped, so no frame can still write preferences into the
		// folder.
		Gdx.files.external(prefs).deleteDirectory();
		for (int i = 0; i < GLOBALS.length; i++) {
			// Only globals that held a value before are restored; one that was null keeps what
			// this class set.
			if (before[i] != null) {
				Gdx.class.getField(GLOBALS[i]).set(null, before[i]);
			}
		}
		GameConfig.resourcePrefix = prefix;
	}

	/** GL answers 1 to every query, so shaders compile; the rest does nothing. */
	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type) {
		// Implements every method of the given interface with a single handler.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] args) {
				// Methods without parameters receive null args, so an empty array takes its place.
				for (Object a : args == null ? new Object[0] : args) {
					// Output buffers such as shader status queries get 1 written at their current
					// position; an absolute put leaves the position unchanged.
					if (a instanceof IntBuffer) {
						((IntBuffer) a).put(((IntBuffer) a).position(), 1);
					}
				}
				// int returns 1, boolean false, float 0, String empty; every other type, void
				// included, gets null.
				Class<?> r = m.getReturnType();
				return r == int.class ? (Object) 1 : r == boolean.class ? (Object) false : r == float.class ? (Object) 0f
						: r == String.class ? "" : null;
			}
		});
	}

	/** Runs on the render thread and waits for it. */
	static <T> T gdx(Callable<T> job) throws Exception {
		// A FutureTask carries the job's result or exception back to the calling test thread.
		FutureTask<T> task = new FutureTask<T>(job);
		// The job runs at the start of a later frame on the render thread.
		app.postRunnable(task);
		try {
			// Waits up to 20 s; past that, get throws a TimeoutException and the test fails.
			return task.get(20, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// Unwraps the cause so that assertion failures, which are Errors, fail the test as
			// themselves rather than wrapped.
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
	}

	/** Lets the game run frames for a while. */
	static void frames(float seconds) throws Exception {
		// The loop keeps rendering while this thread sleeps.
		Thread.sleep((long) (seconds * 1000));
		// An empty job only returns once the loop has handled at least one more frame's runnables.
		gdx(() -> null);
	}


	/**
	 * Depth-first, each parent before its children, so matching groups and their matching
	 * descendants are all collected; results are appended to out, so callers pass a fresh Array.
	 */
	static <T extends Actor> Array<T> find(Group group, Class<T> type, Array<T> out) {
		for (Actor a : group.getChildren()) {
			if (type.isInstance(a)) {
				out.add(type.cast(a));
			}
			if (a instanceof Group) {
				find((Group) a, type, out);
			}
		}
		return out;
	}

	/**
	 * The first match in that depth-first order, or null when there is none.
	 */
	static <T extends Actor> T first(Stage stage, Class<T> type) {
		Array<T> all = find(stage.getRoot(), type, new Array<T>());
		return all.size == 0 ? null : all.first();
	}

	/** A tap on the middle of the actor. */
	static void click(Actor a) {
		// The actor's centre in local coordinates is converted to stage coordinates, because input
		// events carry stage positions.
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		// A touch-down followed by a touch-up; firing on the actor sends them to it directly,
		// without the stage's hit test.
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent e = new InputEvent();
			e.setType(type);
			e.setStageX(p.x);
			e.setStageY(p.y);
			a.fire(e);
		}
	}

	/** The game screen at the given level, as the level-start dialog's play button leaves it. */
	static Match3Board enterLevel(final int level) throws Exception {
		// Changing the screen is done on the render thread, like every other change to the game.
		gdx(() -> {
			game.gameScreen.setCurrentLevel(level);
			game.setScreen(game.gameScreen);
			return null;
		});
		// 0.3 s of frames lets the screen show and create its board before the board is read.
		frames(0.3f);
		return game.gameScreen.getBoosterBar().board;
	}

	@Test
	public void noMovesContinueSpendsABoosterForMovesOrOpensItsPurchaseAndGiveUpShowsTheFailure() throws Exception {
		// Unlocked level 4 plus one add-moves booster, so the first continue can spend a booster.
		PreferencesHelper.getInstance().putInteger("unlockedLevel", 4);
		PlayerData.setBoosterCount(BoosterType.addMoves, 1);
		final Match3Board board = enterLevel(1);
		final Stage stage = board.getStage();
		final PassCondition pc = LevelDataReaderAgent.getLevelData(1).getPassCondition();
		final LevelProgress progress = board.getLevelProgress();
		// Moves before the dialog, to compare against after the booster takes effect.
		final int moves = progress.getMoves();
		gdx(() -> {
			// true leads to the no-moves dialog; one tap on continue spends the only booster and
			// closes the dialog.
			game.gameScreen.onLevelCheck(pc, progress, true);
			NoMovesDialog dialog = first(stage, NoMovesDialog.class);
			assertEquals("Out of moves!", dialog.titleLabel.getText().toString());
			click(dialog.continueButton);
			assertNull(dialog.getParent());
			assertEquals(0, PlayerData.getBoosterCount(BoosterType.addMoves));
			return null;
		});
		// The extra moves show up only after 2 s of frames, so they are checked outside the job.
		frames(2);
		assertEquals(moves + 5, progress.getMoves());

		// With no booster left, continue keeps the dialog open and nests exactly one purchase
		// dialog inside it.
		gdx(() -> {
			game.gameScreen.onLevelCheck(pc, progress, true);
			NoMovesDialog dialog = first(stage, NoMovesDialog.class);
			click(dialog.continueButton);
			assertNotNull(dialog.getParent());
			assertEquals(1, find(dialog, BuyBoosterItemDialog.class, new Array<BuyBoosterItemDialog>()).size);
			dialog.remove();

			// With false the continue button is hidden; give up closes the dialog and leaves an
			// actor named "retry" on the stage.
			game.gameScreen.onLevelCheck(pc, progress, false);
			dialog = first(stage, NoMovesDialog.class);
			assertFalse(dialog.continueButton.isVisible());
			click(dialog.giveUpButton);
			assertNull(first(stage, NoMovesDialog.class));
			assertNotNull(stage.getRoot().findActor("retry"));
			return null;
		});
	}

	@Test
	public void boosterTapsFollowLockCountAndKind() throws Exception {
		// Current level 5: add-moves (3) and remove-one (4) are open, bomb (8) is not.
		PreferencesHelper.getInstance().putInteger("unlockedLevel", 4);
		PlayerData.setBoosterCount(BoosterType.addMoves, 1);
		PlayerData.setBoosterCount(BoosterType.removeOne, 0);
		PlayerData.setBoosterCount(BoosterType.bomb, 3);
		final Match3Board board = enterLevel(1);
		final BoosterBar bar = game.gameScreen.getBoosterBar();
		final int moves = board.getLevelProgress().getMoves();
		gdx(() -> {
			// The locked bomb does nothing on a tap, despite its count of 3: nothing is selected
			// and no purchase dialog opens.
			click(bar.getBooster(BoosterType.bomb));
			assertNull(bar.getSelected());
			assertNull(first(board.getStage(), BuyBoosterItemDialog.class));

			// An open booster with a count of 0 opens a purchase dialog for that type.
			click(bar.getBooster(BoosterType.removeOne));
			BuyBoosterItemDialog buy = first(board.getStage(), BuyBoosterItemDialog.class);
			assertSame(BoosterType.removeOne, buy.boosterType);
			buy.remove();

			PlayerData.setBoosterCount(BoosterType.removeOne, 2);
			// The bar is refreshed so that it sees the count written just before.
			bar.refreshCounts();
			BoosterItem removeOne = bar.getBooster(BoosterType.removeOne);
			// The first tap selects the booster and the second tap deselects it; the count stays
			// at 2 because nothing was used.
			click(removeOne);
			assertSame(removeOne, bar.getSelected());
			click(removeOne);
			assertNull(bar.getSelected());
			assertEquals(2, PlayerData.getBoosterCount(BoosterType.removeOne));

			// Add-moves acts at once, with no selection step; the result is checked after 2 s of
			// frames.
			click(bar.getBooster(BoosterType.addMoves));
			return null;
		});
		frames(2);
		assertEquals(moves + 5, board.getLevelProgress().getMoves());
		assertEquals(0, PlayerData.getBoosterCount(BoosterType.addMoves));
	}

	@Test
	public void unreadBadgeShowsTheCountOfTheUsersUnreadMessagesOnly() throws Exception {
		// A temporary file is created and then deleted, which leaves a unique path with no file
		// behind it, so the store starts empty.
		File store = File.createTempFile("dialogsTest", ".json");
		store.delete();
		// setProperty returns the earlier value, which the finally block restores.
		String old = System.setProperty("cloudstore.file", store.getPath());
		try {
			// Two messages go to "me" and one to "other", so "me" should see 2.
			for (String to : new String[] { "me", "me", "other" }) {
				ChatMessage m = new ChatMessage();
				m.setSender("friend");
				m.setReceiver(to);
				m.setContent("hi");
				// The callback asserts that each save succeeded.
				BmobHelper.saveChatMessage(m, r -> assertTrue(r.success));
			}
			// The screen change is made on the render thread, which also returns the screen's
			// stage.
			final Stage map = gdx(() -> {
				game.setScreen(game.levelSelectScreen);
				return game.levelSelectScreen.stage;
			});
			// Badges are built on the render thread; the first is for "me", the second has a null
			// user.
			final UnreadBadge[] badges = gdx(() -> new UnreadBadge[] { new UnreadBadge("me", "map/message", 100, "size48"),
					new UnreadBadge(null, "map/message", 100, "size48") });
			gdx(() -> {
				for (UnreadBadge badge : badges) {
					map.addActor(badge);
				}
				return null;
			});
			// 0.2 s of frames gives the badges time to load their counts.
			frames(0.2f);
			Label count = find(badges[0], Label.class, new Array<Label>()).first();
			assertTrue(count.isVisible());
			// "2" counts only the messages sent to "me"; the one to "other" is left out.
			assertEquals("2", count.getText().toString());
			// With a null user, the badge's label stays hidden.
			assertFalse(find(badges[1], Label.class, new Array<Label>()).first().isVisible());
		} finally {
			// A property that was not set before is cleared instead of set, so later tests see it
			// as unset.
			if (old == null) {
				System.clearProperty("cloudstore.file");
			} else {
				System.setProperty("cloudstore.file", old);
			}
			store.delete();
		}
	}
}
