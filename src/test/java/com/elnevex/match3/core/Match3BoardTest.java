/*
 * Plays match-3 levels on a real BasicBoard in a headless libGDX application, wired the way
 * GameScreen wires it: a TopPanel, a BoosterBar and a stub GameCallback. GL and the stage's Batch
 * are proxies, so nothing is drawn. Each test builds a level, either from the level file or from
 * strings through data(), feeds touches through a shared static Stage with drag(), and steps time
 * with run(). It then reads the progress counters, the board's cells and the callback's records.
 * start clears the stage first, because the Stage and loaded assets are shared by every test in
 * the class.
 */
package com.elnevex.match3.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.elnevex.match3.core.animation.effects.BoosterBar;
import com.elnevex.match3.core.animation.effects.TopPanel;
import com.elnevex.match3.core.basic.BasicBoard;
import com.elnevex.match3.core.board.BoardProcessor;
import com.elnevex.match3.core.elements.IceBarrierElement;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.JudgeResult;
import com.elnevex.match3.core.enums.MagicType;
import com.elnevex.match3.core.magic.UnmovableBindMagic;
import com.elnevex.match3.core.utils.JudgeUtils;
import com.elnevex.match3.core.utils.LevelDataReaderAgent;
import com.elnevex.match3.loading.LoadAnimationsTask;
import com.elnevex.match3.loading.LoadUiTask;
import com.lorrolix.common.utils.AssetLoader;
import com.lorrolix.common.utils.SoundUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The match-3 rules, played through the board as GameScreen builds it (its top panel and booster
 * bar, input through the stage). Runs with the assets' folders in the working directory.
 */
public class Match3BoardTest {
	/**
	 * One stage for all tests, created in startGdx; start clears it so each test sees only its own
	 * board.
	 */
	static Stage stage;
	static final float W = GameElement.CELL_WIDTH, H = GameElement.CELL_HEIGHT;

	/** GameScreen's side of the board; records the board's verdicts. */
	static final class Screen implements GameCallback {
		TopPanel top;
		BoosterBar bar;
		int checks;
		Boolean result;

		public TopPanel getTopPanel() {
			return top;
		}

		public BoosterBar getBoosterBar() {
			return bar;
		}

		public void onLevelCheck(PassCondition condition, LevelProgress progress, boolean first) {
			checks++;
		}

		public void onResult(boolean success, LevelProgress progress) {
			result = success;
		}
	}

	Screen screen;
	Match3Board board;
	LevelProgress progress;

	@BeforeClass
	public static void startGdx() {
		// Sets the Gdx globals; its GL is then replaced by a proxy that answers every call.
		new HeadlessApplication(new ApplicationAdapter() {
		});
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		SoundUtils.soundEnabled = false;
		// The particles are loaded synchronously through finishLoading before the UI and animation
		// tasks run, so the board's effects find them.
		AssetLoader.getInstance().loadParticles("particle/");
		AssetLoader.getInstance().getAssetManager().finishLoading();
		new LoadUiTask().run();
		new LoadAnimationsTask().run();
		// The Batch proxy ignores every draw; the viewport is updated with centring, so stage and
		// screen coordinates both span 720 by 1280.
		stage = new Stage(new StretchViewport(720, 1280), proxy(Batch.class));
		stage.getViewport().update(720, 1280, true);
	}

	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] args) {
				Class<?> r = m.getReturnType();
				return r == int.class ? (Object) 1 : r == boolean.class ? (Object) false : r == float.class ? (Object) 0f : null;
			}
		});
	}

	/** targets: "A:3 clearTiles:2"; rows top first. */
	static LevelData data(int moves, int time, String targets, String... rows) {
		Map<String, Integer> map = new LinkedHashMap<String, Integer>();
		for (String t : targets.split(" ")) {
			map.put(t.split(":")[0], Integer.parseInt(t.split(":")[1]));
		}
		String[][] cells = new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			cells[i] = rows[i].split(" ");
		}
		return new LevelData(cells, new PassCondition(moves, time, map), new int[] { 1000, 2000, 3000 });
	}

	/** As GameScreen.initLevel and ResumeTask: progress, top panel, booster bar, board, guide, input. */
	Match3Board start(LevelData data, int level) {
		stage.clear();
		PassCondition pc = data.getPassCondition();
		progress = new LevelProgress();
		progress.setLevel(level);
		progress.reset();
		progress.setMoveLimit(pc.getMoveLimit());
		progress.setTimeLimit(pc.getTimeLimit());
		for (String key : pc.getTargetMap().keySet()) {
			progress.getTargetCounts().put(key, 0);
		}
		screen = new Screen();
		screen.top = new TopPanel(data, progress);
		screen.bar = new BoosterBar(pc, progress);
		board = new BasicBoard(data);
		board.setLevelProgress(progress);
		board.gameScreen = screen;
		screen.bar.setBoard(board);
		stage.addActor(board);
		// The guide is started before input is enabled, matching GameScreen's order.
		board.startGuide();
		board.setInputEnabled(true);
		return board;
	}

	/** Screen point of a cell's centre (the board sits at the stage origin). */
	static Vector2 at(float col, float row) {
		return stage.stageToScreenCoordinates(new Vector2((col + 0.5f) * W, (row + 0.5f) * H));
	}

	/** Touches down on the first cell, drags over the others and lifts: pairs of col, row. */
	void drag(int... cells) {
		Vector2 p = null;
		for (int i = 0; i < cells.length; i += 2) {
			p = at(cells[i], cells[i + 1]);
			if (i == 0) {
				stage.touchDown((int) p.x, (int) p.y, 0, 0);
			} else {
				stage.touchDragged((int) p.x, (int) p.y, 0);
			}
		}
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/**
	 * Steps the stage in 1/30 s ticks, about 90 for three seconds. The 1 ms sleep gives other
	 * threads a little time between ticks.
	 */
	void run(float seconds) {
		for (float t = 0; t < seconds; t += 1 / 30f) {
			stage.act(1 / 30f);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	int count(String key) {
		return progress.getTargetCounts().get(key);
	}

	@Test
	public void levelFromItsFileChainsClearScoreRefillAndUseAMove() {
		LevelData data = LevelDataReaderAgent.getLevelData(1);
		assertEquals(20, data.getPassCondition().getMoveLimit());
		start(data, 1);
		// The file's last line is the bottom row; the guide highlights its three A's.
		GameElement[] chain = { board.cells[0][3], board.cells[0][4], board.cells[0][5] };
		for (GameElement ge : chain) {
			assertEquals(ElementType.A, ge.getElementType());
			assertTrue(board.highlightedCells.contains(ge));
		}
		drag(3, 0, 4, 0, 5, 0);
		assertFalse(board.isInputEnabled());
		run(3);
		// Three elements at 50 each make 150, and one of the 20 moves is used.
		assertEquals(150, progress.getScore());
		assertEquals(19, progress.getMoves());
		assertEquals(19, screen.top.getMoves());
		assertEquals(3, count("A"));
		for (GameElement[] row : board.cells) {
			for (GameElement ge : row) {
				assertNotNull(ge);
			}
		}
		assertTrue(board.isInputEnabled());
		// The guide's second step is shown.
		assertTrue(board.highlightedCells.contains(board.cells[1][0]));
	}

	@Test
	public void shorterChainCancels() {
		// A two-element chain is dropped: no score and no move used, and the first cell still
		// holds the same element.
		start(data(20, 0, "A:9", "B C B", "A A C"), 0);
		GameElement a = board.cells[0][0];
		drag(0, 0, 1, 0);
		run(1);
		assertSame(a, board.cells[0][0]);
		assertTrue(board.chain.isEmpty());
		assertEquals(0, progress.getScore());
		assertEquals(20, progress.getMoves());
	}

	@Test
	public void magicFiresAlongItsPathAndSetsOffMagicItHits() {
		start(data(20, 0, "A:30", "B C D C B C D", "C D B A D B C", "A A A:h D:v B C D"), 0);
		// The line magic travels to the tip of the chain as it grows; its row holds a vertical magic,
		// which then clears its column: 7 + 2 elements, the A's among them counted.
		drag(2, 0, 1, 0, 0, 0);
		run(3);
		// Nine elements cleared at 50 each: the 7 of the bottom row and 2 from the column, with
		// the row's 3 A's and the column's 1 A counted.
		assertEquals(9 * 50, progress.getScore());
		assertEquals(4, count("A"));
		assertEquals(19, progress.getMoves());
	}

	int lineMagics() {
		return board.boardLogic.findElementsWithMagic(MagicType.horizontal).size()
				+ board.boardLogic.findElementsWithMagic(MagicType.vertical).size();
	}

	@Test
	public void chainOfSevenGivesOneLineMagicOnce() {
		// The seven-element chain on the bottom row is what creates the line magic.
		start(data(20, 0, "A:30", "B C D B C D B", "C D B C D B C", "A A A A A A A"), 0);
		drag(0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0);
		run(3);
		assertEquals(1, lineMagics());
		// A later cascade before the next chain (a goal coming in, a shuffle) hands out nothing again.
		board.checkForMoves();
		run(2);
		assertTrue(board.isInputEnabled());
		assertEquals(1, lineMagics());
	}

	@Test
	public void obstaclesBreakBesideAChainAndTilesUnderIt() {
		start(data(20, 0, "X:5 clearBarriers:5 clearTiles:5", "B C D C B", "X A/t2 A/t1 A I", "C I2 D C D"), 0);
		GameElement ice2 = board.cells[0][1];
		drag(1, 1, 2, 1, 3, 1);
		run(3);
		assertEquals(1, count("X"));
		assertEquals(1, count("clearBarriers"));
		assertSame(ice2, board.cells[0][1]);
		// The two-layer overlay loses one layer and the one-layer overlay is removed.
		assertEquals(1, board.cellOverlays[1][1].getState());
		assertNull(board.cellOverlays[1][2]);
		assertEquals(1, count("clearTiles"));
	}

	@Test
	public void bindsLoseTheChainLengthAndMovableOnesMove() {
		// Chaining row 1 across A:m3, A and A:u5: the chain of 3 frees m3 and leaves u5 at 5 - 3 =
		// 2. The separate A:m4 keeps its bind but leaves its cell.
		start(data(20, 0, "freeMovableBind:5 freeUnmovableBind:5", "B B B C A:m4", "A:m3 A A:u5 B D", "C D B C D"), 0);
		GameElement unmovable = board.cells[1][2];
		GameElement movable = board.cells[2][4];
		drag(0, 1, 1, 1, 2, 1);
		run(3);
		assertEquals(1, count("freeMovableBind"));
		assertEquals(0, count("freeUnmovableBind"));
		assertEquals(2, ((UnmovableBindMagic) unmovable.getMagic()).getBindState());
		assertNotSame(movable, board.cells[2][4]);
		assertEquals(MagicType.movableBind, movable.getMagic().getMagicType());
	}

	@Test
	public void bindFreedByAMagicCountsTowardTheFreeBindTarget() {
		// The chain's A:h clears the bottom row, freeing B:u1 through the magic rather than
		// through the chain.
		start(data(20, 0, "freeUnmovableBind:4", "B C D C B", "C D B D C", "A A A:h C B:u1"), 0);
		drag(0, 0, 1, 0, 2, 0);
		run(3);
		assertEquals(1, count("freeUnmovableBind"));
	}

	@Test
	public void badCoverSpreadsUnlessOneIsClearedBesideTheChain() {
		// First the bad cover sits next to the chain's end and is cleared; then it sits two cells
		// away, survives and passes to one other element.
		start(data(20, 0, "A:30", "B C D C B C", "A A A B:b D C", "C D B C D B"), 0);
		drag(0, 1, 1, 1, 2, 1);
		run(3);
		assertNull(board.cells[1][3].getMagic());
		assertTrue(board.boardLogic.findElementsWithMagic(MagicType.badCover).isEmpty());

		start(data(20, 0, "A:30", "B C D C B C", "A A A C D B:b", "C D B C D B"), 0);
		GameElement source = board.cells[1][5];
		drag(0, 1, 1, 1, 2, 1);
		run(3);
		List<GameElement> covered = board.boardLogic.findElementsWithMagic(MagicType.badCover);
		assertEquals(1, covered.size());
		assertNotSame(source, covered.get(0));
		assertNull(source.getMagic());
	}

	@Test
	public void devourerEatsANeighbourUnlessClearedBesideTheChain() {
		// Same layout for the devourer: beside the chain it is cleared; out of reach it eats a
		// neighbour, which becomes a second devourer.
		start(data(20, 0, "A:30", "B C D C B C", "A A A V D C", "C D B C D B"), 0);
		drag(0, 1, 1, 1, 2, 1);
		run(3);
		assertTrue(board.boardLogic.findElements(ElementType.devourer).isEmpty());

		start(data(20, 0, "A:30", "B C D C B C", "A A A C D V", "C D B C D B"), 0);
		drag(0, 1, 1, 1, 2, 1);
		run(3);
		assertEquals(2, board.boardLogic.findElements(ElementType.devourer).size());
	}

	@Test
	public void goalIsCollectedOnceNothingIsBelowIt() {
		// Clearing the bottom row removes what is below G, so it falls to the bottom and is
		// collected.
		start(data(20, 0, "bringGoals:2", "B C D C B", "C G D B C", "A A A B D"), 0);
		GameElement goal = board.cells[1][1];
		drag(0, 0, 1, 0, 2, 0);
		run(5);
		assertEquals(1, count("bringGoals"));
		assertFalse(board.boardLogic.findElements(ElementType.goal).contains(goal));
		// One more goal is needed than the board holds, so a new one falls in.
		assertEquals(1, board.boardLogic.findElements(ElementType.goal).size());
	}

	@Test
	public void boardWithoutMovesIsReshuffled() {
		// A single row that alternates A and B holds no three linked A's, so checkForMoves must
		// reshuffle the same elements until a move exists.
		start(data(20, 0, "A:30", "A B A B A B"), 0);
		List<GameElement> before = new ArrayList<GameElement>(Arrays.asList(board.cells[0]));
		board.checkForMoves();
		run(3);
		assertTrue(BoardProcessor.hasMoves(board.cells, 0, 1));
		assertTrue(Arrays.asList(board.cells[0]).containsAll(before));
		assertTrue(board.isInputEnabled());
	}

	@Test
	public void targetsMetWithMovesLeftPlayBonusTimeThenWin() {
		// Three moves and a target of 3 A's: the first chain meets it with 2 moves left. These are
		// spent as bonus, which drops moves to 0 and lifts the score above the chain's 150.
		start(data(3, 0, "A:3", "B C D C B", "C D B D C", "A A A B D"), 0);
		drag(0, 0, 1, 0, 2, 0);
		run(8);
		assertEquals(Boolean.TRUE, screen.result);
		assertEquals(0, progress.getMoves());
		assertTrue(progress.getScore() > 150);
		assertFalse(board.isPlaying());
	}

	@Test
	public void runningOutOfMovesOrTimeFails() {
		// The only move is used with 6 A's still missing: the level is checked once, but with no
		// continue the board stays in play and no verdict arrives.
		start(data(1, 0, "A:9", "B C D C B", "C D B D C", "A A A B D"), 0);
		drag(0, 0, 1, 0, 2, 0);
		run(3);
		assertEquals(1, screen.checks);
		assertNull(screen.result);
		assertTrue(board.isPlaying());

		// Time up with 30 seconds left is not a check; at 0 the first call checks and the repeat
		// adds nothing.
		start(data(0, 30, "A:9", "B C D C B", "C D B D C", "A A A B D"), 0);
		board.onTimeUp();
		assertEquals(0, screen.checks);
		progress.setTime(0);
		board.onTimeUp();
		board.onTimeUp();
		assertEquals(1, screen.checks);
	}

	@Test
	public void timeOutDuringADragIsJudgedWhenTheDragEnds() {
		// The time runs out while a finger is down, so the check waits for the touch to end.
		start(data(0, 30, "A:9", "B C D C B", "C D B D C", "A A A B D"), 0);
		Vector2 p = at(0, 0);
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		progress.setTime(0);
		board.onTimeUp();
		assertEquals(0, screen.checks);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
		assertEquals(1, screen.checks);
		// Continue: the board plays on before the booster's seconds arrive; a tap then is no verdict.
		board.resetFinished();
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
		assertEquals(1, screen.checks);
	}

	@Test
	public void draggingBackUndoesAtMostTwoAndRestoresMovedMagic() {
		start(data(20, 0, "A:30", "B C D C B", "C D B D C", "A:h A A A D"), 0);
		GameElement first = board.cells[0][0], second = board.cells[0][1];
		Vector2 p = at(0, 0);
		// Dragging from column 0 to column 3 moves the horizontal magic from the first element to
		// the tip.
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		for (int col = 1; col < 4; col++) {
			stage.touchDragged((int) at(col, 0).x, (int) p.y, 0);
		}
		assertEquals(MagicType.horizontal, board.cells[0][3].getMagic().getMagicType());
		assertNull(first.getMagic());
		// Three back does nothing; one back drops the tip and hands the magic back.
		stage.touchDragged((int) p.x, (int) p.y, 0);
		assertEquals(4, board.chain.size());
		stage.touchDragged((int) at(2, 0).x, (int) p.y, 0);
		assertEquals(3, board.chain.size());
		assertNull(board.cells[0][3].getMagic());
		assertEquals(MagicType.horizontal, board.cells[0][2].getMagic().getMagicType());
		stage.touchDragged((int) at(1, 0).x, (int) p.y, 0);
		stage.touchUp((int) at(1, 0).x, (int) p.y, 0, 0);
		// Cancelled: every element gets back the magic it had.
		assertEquals(MagicType.horizontal, first.getMagic().getMagicType());
		assertNull(second.getMagic());
		assertEquals(0, progress.getScore());
	}

	@Test
	public void movesNeedThreeLinkedSelectableElementsOfOneType() {
		// Rows top first: the A's run diagonally from top-left to bottom-right, and the middle one
		// carries a bad cover.
		start(data(20, 0, "A:30", "A B C", "B A:b D", "C D A"), 0);
		// The bad-covered A cannot be chained, so the diagonal A's are cut apart.
		assertFalse(BoardProcessor.hasMoves(board.cells, 0, 3));
		board.cells[1][1].setMagic(null);
		assertTrue(BoardProcessor.hasMoves(board.cells, 0, 3));
		assertFalse(BoardProcessor.hasMoves(board.cells, 0, 2));
		// The top-left A. It links to the diagonal middle A, but not to the far corner A, the B
		// beside it, or itself.
		List<GameElement> chain = new ArrayList<GameElement>(Arrays.asList(board.cells[2][0]));
		assertTrue(BoardProcessor.canConnect(chain, board.cells[1][1]));
		assertFalse(BoardProcessor.canConnect(chain, board.cells[0][2]));
		assertFalse(BoardProcessor.canConnect(chain, board.cells[2][1]));
		assertFalse(BoardProcessor.canConnect(chain, board.cells[2][0]));
		assertTrue(board.cells[2][0].isSelectable());
		assertFalse(new IceBarrierElement().isSelectable());
	}

	/**
	 * A move-limited and a timed condition share the targets A:2 and targetScore 100. The progress
	 * meets the score but has only 1 A, so there is no verdict until the limits run out.
	 */
	@Test
	public void judgeRewardsMovesLeftAndFailsOnlyWhenOut() {
		Map<String, Integer> targets = new LinkedHashMap<String, Integer>();
		targets.put("A", 2);
		targets.put("targetScore", 100);
		PassCondition moves = new PassCondition(5, 0, targets);
		PassCondition timed = new PassCondition(0, 30, targets);
		LevelProgress p = new LevelProgress();
		p.setMoveLimit(5);
		p.setTimeLimit(30);
		p.addScore(100);
		p.addTargetCount("A");
		assertEquals(JudgeResult.none, JudgeUtils.judge(moves, p));
		p.setMoves(0);
		p.setTime(0);
		assertEquals(JudgeResult.fail, JudgeUtils.judge(moves, p));
		assertEquals(JudgeResult.fail, JudgeUtils.judge(timed, p));
		p.addTargetCount("A");
		assertEquals(JudgeResult.success, JudgeUtils.judge(moves, p));
		p.setMoves(1);
		// A move left over after success gives reward for the move-limited condition; the timed
		// one still judges success.
		assertEquals(JudgeResult.reward, JudgeUtils.judge(moves, p));
		assertEquals(JudgeResult.success, JudgeUtils.judge(timed, p));
	}

	/** The filled width of each star bar as it draws (45 when full). */
	float[] starFills() {
		Group stars = (Group) ((Group) screen.top.findActor("starGroup")).getChild(0);
		final List<Float> widths = new ArrayList<Float>();
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class[] { Batch.class },
				(p, m, a) -> {
					if (m.getName().equals("draw") && a.length == 5) {
						widths.add((Float) a[3]);
					}
					return null;
				});
		float[] fills = new float[3];
		for (int i = 0; i < 3; i++) {
			widths.clear();
			stars.getChild(i).draw(batch, 1);
			fills[i] = widths.size() > 1 ? widths.get(1) : 0;
		}
		return fills;
	}

	@Test
	public void aScoreJumpPastStarsFillsTheBarsBelow() {
		// Adding 500 and then 1700 gives 2200. That passes 1000 and 2000 and lies a fifth of the
		// way from 2000 to 3000, so the fills are 45, 45 and 0.2 × 45 = 9.
		start(data(20, 0, "A:30", "B C B", "A A C"), 0);
		progress.addScore(500);
		screen.top.updateScore();
		progress.addScore(1700);
		screen.top.updateScore();
		assertArrayEquals(new float[] { 45, 45, 9 }, starFills(), 0.01f);
	}
}
