package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.elnevex.match3.MatchGame;
import com.lorrolix.common.utils.AssetLoader;
import com.lorrolix.common.utils.PreferencesHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs MatchGame on the test thread: Gdx.* set by hand (headless files, audio and input, a GL
 * that answers every call, fresh preferences, a net that records what it is asked to open), or
 * the game MainActivity made under Robolectric; posted runnables run before each frame, 10 frames
 * a second.
 */
final class ScreenRig {
	static final List<Runnable> posted = new ArrayList<Runnable>();
	/** What the game asked the platform to open (Gdx.net.openURI), in order. */
	static final List<String> opened = new ArrayList<String>();
	static final Map<String, Preferences> prefs = new HashMap<String, Preferences>();
	static File prefsDir;
	static MatchGame game;

	/** A new game on fresh Gdx objects; keep = false starts from empty preferences. */
	static MatchGame start(boolean keep) throws Exception {
		GdxNativesLoader.load();
		if (prefsDir == null) {
			prefsDir = Files.createTempDirectory("prefs").toFile();
		}
		for (Preferences p : prefs.values()) {
			if (!keep) {
				p.clear();
				p.flush();
			}
		}
		posted.clear();
		reset();
		Gdx.files = new HeadlessFiles();
		Gdx.input = new MockInput();
		Gdx.audio = new MockAudio();
		opened.clear();
		Gdx.net = new HeadlessNet(new HeadlessApplicationConfiguration()) {
			@Override public boolean openURI(String uri) { return opened.add(uri); }
		};
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 720; }
			@Override public int getHeight() { return 1280; }
			@Override public int getBackBufferWidth() { return 720; }
			@Override public int getBackBufferHeight() { return 1280; }
			@Override public float getDeltaTime() { return 0.1f; }
		};
		Gdx.gl = Gdx.gl20 = gl();
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class[] { Application.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			case "getType": return Application.ApplicationType.HeadlessDesktop;
			case "getGraphics": return Gdx.graphics;
			case "getFiles": return Gdx.files;
			case "getInput": return Gdx.input;
			case "postRunnable": synchronized (posted) { posted.add((Runnable) a[0]); } return null;
			case "getPreferences":
				return prefs.computeIfAbsent((String) a[0], n -> new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, n).getPath())));
			case "error": if (a.length == 3) ((Throwable) a[2]).printStackTrace(); System.err.println(a[0] + ": " + a[1]); return null;
			default:
				Class<?> r = m.getReturnType();
				return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
			}
		});
		game = new MatchGame();
		game.create();
		return game;
	}

	/** A GL that answers every call: shaders compile and link, every object gets the handle 1. */
	static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class }, (p, m, a) -> {
			if (m.getName().matches("glGet(Shader|Program)iv")) {
				int pname = (Integer) a[1];
				((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			Class<?> r = m.getReturnType();
			return m.getName().equals("hashCode") ? System.identityHashCode(p) : r == int.class ? (Object) 1 : r == boolean.class ? (Object) false : r == String.class ? "" : null;
		});
	}

	/**
	 * Runs the game that MainActivity.onCreate made under Robolectric, on the activity's own Gdx
	 * objects but for what Robolectric lacks: GL (it has no EGL) and audio. ShadowAndroidGraphics
	 * gives the screen size.
	 */
	static MatchGame start(AndroidApplication activity) throws Exception {
		reset();
		posted.clear();
		Gdx.gl = Gdx.gl20 = gl();
		Gdx.audio = new MockAudio();
		game = (MatchGame) activity.getApplicationListener();
		game.create();
		return game;
	}

	/** Drops what other games of this JVM left: loaded assets and the settings object. */
	static void reset() throws Exception {
		AssetLoader.unloadAll();
		Field helper = PreferencesHelper.class.getDeclaredField("instance");
		helper.setAccessible(true);
		helper.set(null, null);
	}

	/** Starts a game with empty preferences and runs it to the menu. */
	static MatchGame toMenu() throws Exception {
		start(false);
		return untilMenu();
	}

	/** Runs the started game to the menu. */
	static MatchGame untilMenu() {
		until("menu", 3000, () -> game.getScreen() == game.menuScreen);
		frame();
		return game;
	}

	/** Enters the game screen at the level, as the level-start dialog's play button does. */
	static GameScreen play(int level) {
		game.gameScreen.setCurrentLevel(level);
		game.setScreen(game.gameScreen);
		frames(10);
		return game.gameScreen;
	}

	/** Runs the posted runnables, then one frame. */
	static void frame() {
		List<Runnable> now;
		synchronized (posted) {
			now = new ArrayList<Runnable>(posted);
			posted.clear();
		}
		if (Gdx.app instanceof AndroidApplicationBase) {
			// On Android: what the main looper has queued, then what was posted to the render thread.
			ShadowLooper.idleMainLooper();
			Array<Runnable> runnables = ((AndroidApplicationBase) Gdx.app).getRunnables();
			synchronized (runnables) {
				for (Runnable r : runnables) {
					now.add(r);
				}
				runnables.clear();
			}
		}
		for (Runnable r : now) {
			r.run();
		}
		game.render();
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/**
	 * Runs frames until the condition holds; fails after max frames. Each frame waits 5 ms, so the
	 * asset manager's loading threads keep up on a slow machine.
	 */
	static void until(String what, int max, BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			frame();
			LockSupport.parkNanos(5000000L);
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("no " + what + " after " + max + " frames");
		}
	}

	/** A tap at the actor's centre, through its stage as a finger would. */
	static void tap(Actor actor) {
		Stage stage = actor.getStage();
		Vector2 v = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) v.x, (int) v.y, 0, Input.Buttons.LEFT);
		stage.touchUp((int) v.x, (int) v.y, 0, Input.Buttons.LEFT);
	}

	static void back(Stage stage) {
		stage.keyDown(Input.Keys.BACK);
	}

	/** The named actor under the dialog (or any group). */
	static Actor button(Actor dialog, String name) {
		return ((Group) dialog).findActor(name);
	}

	/** The text of the named label under root. */
	static String text(Actor root, String name) {
		return ((Label) button(root, name)).getText().toString();
	}

	/** The first label under root whose text holds the words, or null. */
	static Label findText(Group root, String words) {
		for (Actor a : root.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().contains(words)) {
				return (Label) a;
			}
			Label l = a instanceof Group ? findText((Group) a, words) : null;
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	/** The first actor of the type under root, or null. */
	static <T> T find(Group root, Class<T> type) {
		for (Actor a : root.getChildren()) {
			if (type.isInstance(a)) {
				return type.cast(a);
			}
			T t = a instanceof Group ? find((Group) a, type) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}
}
