/*
 * Runs a chain-drawing match-3 board as a scene2d Group. pressElement starts a chain,
 * selectElement extends or trims it, and submitChain either cancels it or settles it. Settling
 * walks magic paths and attached elements recursively into matchedCells, reduces barrier tiles and
 * consumes a move. Each removeElement call then drains matchedCells, and when the list empties it
 * starts dropAndRefill; elements still moving wait in pendingCells until markPendingDone starts
 * the next cascade. tryDevour, spreadBadCover and moveBinds take a continuation Runnable so that
 * devourers, bad covers and movable binds can act between rounds, while inputEnabled blocks play
 * during animations.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.lorrolix.common.scene2d.actions.FlyToAction;
import com.lorrolix.common.scene2d.particle.PooledParticleActor;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.DistanceUtils;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.elements.DevourerElement;
import com.elnevex.match3.core.elements.AnimatedElement;
import com.elnevex.match3.core.elements.IceBarrierElement;
import com.elnevex.match3.core.board.BoardEffects;
import com.elnevex.match3.core.board.BoardProcessor;
import com.elnevex.match3.core.board.BoardFiller;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.enums.Direction;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.JudgeResult;
import com.elnevex.match3.core.enums.MagicType;
import com.elnevex.match3.core.enums.PassConditionType;
import com.elnevex.match3.core.magic.MagicFactory;
import com.elnevex.match3.core.magic.FrozenMagic;
import com.elnevex.match3.core.magic.MovableBindMagic;
import com.elnevex.match3.core.magic.UnmovableBindMagic;
import com.elnevex.match3.core.counter.DefaultMagicCounter;
import com.elnevex.match3.core.counter.MagicCounter;
import com.elnevex.match3.core.animation.effects.BoardView;
import com.elnevex.match3.core.animation.effects.TileBoard;
import com.elnevex.match3.core.animation.effects.TargetItem2;
import com.elnevex.match3.core.animation.effects.BoosterItem;
import com.elnevex.match3.core.utils.JudgeUtils;
import com.elnevex.match3.core.utils.RewardUtils;
import com.elnevex.match3.core.help.HintHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 三消游戏主控类，
 * 处理游戏过程中的消除、填充、收集等流转过程。
 */
public class Match3Board extends Group {

	/** 当前正在选中构成连消链的方块数据。 */
	public List<GameElement> chain = new ArrayList<GameElement>();

	/** 即将要消除的整个连消数据。 */
	public List<GameElement> matchedCells = new ArrayList<GameElement>();

	/** 正在移动、尚未到达最终位置的元素。 */
	public List<GameElement> pendingCells = new ArrayList<GameElement>();

	/** 引导提示中被高亮的元素。 */
	public List<GameElement> highlightedCells = new ArrayList<GameElement>();

	public Map<Integer, Integer> columnCounts = new HashMap<Integer, Integer>();

	/**
	 * Cleared at construction and again on every pressElement.
	 */
	public Map<Integer, Integer> rowCounts = new HashMap<Integer, Integer>();

	public Map<Integer, Boolean> rowFlags = new HashMap<Integer, Boolean>();

	/** 关卡数据。 */
	public LevelData levelData;

	/** 通关条件数据。 */
	public PassCondition passCondition;


	/** 游戏开始时间。 */
	long startTime;

	/** 棋盘中有多少列。 */
	public int columns;

	/** 棋盘中有多少行。 */
	public int rows;

	/** 连链达到这些长度时生成魔法。 */
	List<Integer> magicSteps = Arrays.asList(7, 13, 18, 22, 26, 30, 34, 38, 42);

	/** 是否允许操作棋盘。 */
	boolean inputEnabled;

	/** 本次提交的连链长度。 */
	int chainCount;

	boolean chainLocked;

	/** 是否处于奖励时间。 */
	boolean bonusMode;

	/** 本次消除的连链元素个数，奖励消除时为0。 */
	int removedChainSize;

	/** 可提交的最小连链长度，未设置时为3。 */
	int minChainSize;

	/** 可操作区域的起始行和结束行（不含结束行）。 */
	public int topRow, bottomRow;

	/** 最后点击的元素类型。 */
	public ElementType lastElementType;

	/** 手指连链时计时到0，抬起时由 submitChain 判定。 */
	private boolean timeUpWhileChaining;

    /** 本轮是否消除了吞噬元素。 */
    protected boolean hasDevourer = false;

    /** 本轮是否消除了坏覆盖宝石。 */
    protected boolean hasBadCover = false;

	/**
	 * Supplies the top panel, the booster bar and level results. It must be set before any input,
	 * move or result method runs, because those methods use it without a null check.
	 */
	public GameCallback gameScreen;

	/** 判定失败的次数。 */
	protected int failCount;

	/** 最后一次操作的时间。 */
	long lastActionTime;

	/**
	 * Set only at construction.
	 */
	long lastCheckTime;

	/** 最后检测使用道具的时间。 */
	long lastBoosterCheckTime;

	/**
	 * Created once in the constructor.
	 */
	MagicCounter magicCounter;

	/** 是否结束了本关。 */
	boolean finished;

	// 中间所有管理类
	public BoardProcessor boardLogic;
	/**
	 * Fills the grid at construction, builds the views and refills the board in startCascade.
	 */
	public BoardFiller boardFiller;
	/**
	 * Applied at the start of each dropAndRefill, before pending drops are handled.
	 */
	public BoardEffects boardEffects;
	/**
	 * Stays null until setLevelProgress is called; move, time and score methods need it set first.
	 */
	public LevelProgress levelProgress;

	/**
	 * Indexed [row][column]; a null entry is an empty cell.
	 */
	public GameElement[][] cells;
	/**
	 * Uses the same [row][column] indexing as cells; onBarrierRemoved sets a slot back to null.
	 */
	public BarrierTile[][] cellOverlays;

	/**
	 * addElement puts element actors into this layer.
	 */
	public Group cellLayer;

	public BoardView boardView;


	public TileBoard tileBoard;


	/**
	 * The removeOne booster animation is added to effectLayer, while cross and bomb animations are
	 * timed through actions on topLayer.
	 */
	public Group effectLayer, topLayer;

	public int stepCount;

	/**
	 * Holds the magic-creation animations started by settleChain; startCascade sends each one to a
	 * random plain element and then clears the list.
	 */
	List<Actor> flyingActors = new ArrayList<Actor>();

	/**
	 * Stays null when the level has no guide and is reset to null once the guide has no more
	 * steps.
	 */
	HintHelper hintHelper;

	/**
	 * Starts at 0, so the first act call shakes elements at once.
	 */
	long lastHintTime;

	/**
	 * Caps the sound index at 15, so a chain of 20 links plays "sound.connect.15" and a chain of 4
	 * plays "sound.connect.4".
	 */
	private static void playConnectSound(int count){
		if(count > 15){
			count = 15;
		}
		SoundUtils.playSound("sound.connect." + count);
	}

	/**
	 * The grid size comes from the element data: rows is its outer length and columns is the
	 * length of its first row. The playable band starts as the full height, topRow 0 to bottomRow
	 * rows.
	 */
	public Match3Board(LevelData levelData) {
        this.levelData = levelData;
        passCondition = levelData.getPassCondition();

        this.columns = this.levelData.getElementData()[0].length;
		this.rows = this.levelData.getElementData().length;
        this.topRow = 0;
        this.bottomRow = rows;

		this.startTime = System.currentTimeMillis();
		this.inputEnabled = false;
		this.finished = false;
		this.bonusMode = false;

        this.hasDevourer = false;
        this.hasBadCover = false;


        this.chainLocked = false;
        this.removedChainSize = 0;

        failCount = 0;
        lastActionTime = System.currentTimeMillis();
        lastCheckTime = System.currentTimeMillis();
		lastBoosterCheckTime = System.currentTimeMillis();
        chain.clear();
        matchedCells.clear();
        pendingCells.clear();
        columnCounts.clear();
        rowCounts.clear();

        // Helpers must exist before boardFiller.initElements fills cells, and the views are built
        // last, from the filled grid.
        magicCounter = new DefaultMagicCounter();

        initHelpers();

        boardFiller.initElements();

        // 初始化消除棋盘中的基础背景、网格、游戏元素等画面
        initDrawers();
	}

	/** 设置游戏元素的爆炸和连消数据，然后计算出所有需要销毁的游戏元素。 */
	private void settleElement(GameElement element, Map<String, Object> data) {
		// Activation and selection marks are cleared even for an element that has already settled.
		// The membership check ends the recursion, so magic paths that point back at each other
		// cannot loop.
		element.unmarkActivated();
		element.deselect();
		if (matchedCells.contains(element)) {
			return;
		}

		// The element is added before recursing, which is what stops the recursive calls below
		// from coming back to it.
		matchedCells.add(element);

		// 1、计算爆炸数据、奖励数据等。
		element.removeWithEffect(data);

		// 2、计算消除伴随魔法的元素。
		MagicBehavior magic = element.getMagic();
		if (magic != null) {
			magic.activate();
			// activate may replace or clear the magic, so the path is read from a fresh getMagic
			// call rather than from magic.
			MagicBehavior current = element.getMagic();
			if (current != null) {
				List<GridPoint2> list = current.getPath();
				if (list != null && list.size() > 0) {
					for (GridPoint2 gp : list) {

						// Each path target's score step grows with its larger axis distance from
						// the source. For example, a target 3 columns and 1 row away from an
						// element at step 4 gets step 7.
						int magicOffset = Math.abs(gp.x - element.getCol());
						int magicOffset1 = Math.abs(gp.y - element.getRow());
						if (magicOffset1 > magicOffset) {
							magicOffset = magicOffset1;
						}

						GameElement e = null;
						// Path points are read as x column and y row. Points off the grid, empty
						// or non-explodable cells and cells already settled are skipped.
						if (gp.x >= 0 && gp.x < columns && gp.y >= 0 && gp.y < rows) {
							e = cells[gp.y][gp.x];
						}
						if (e == null || !e.isExplodable()) {
							continue;
						}

						if (matchedCells.contains(e)) {
							continue;
						}

						e.setScoreStep(magicOffset + element.getScoreStep());
						e.setBonus(0);
						settleElement(e, data);
					}
				}
			}
		}

		// 检测是否需要进行依附元素的检测
		boolean sf = false;
		// Attached elements are pulled in only when the element carries no negative magic, has a
		// matchable type and is not a goal.
		if (element.getMagic() != null && !element.getMagic().getMagicType().isPositive()) {
			sf = false;
		} else if (element.getElementType().isCheckMatch() && element.getElementType() != ElementType.goal) {
			sf = true;
		}

		// 3、计算受当前元素影响的依附元素。
		if (sf) {
			List<GameElement> list = new ArrayList<GameElement>();
			// Attached elements are collected only within the topRow to bottomRow band and inherit
			// this element's score step with no bonus.
			BoardProcessor.collectAttached(cells, element, list, topRow, bottomRow);
			if (list.size() > 0) {
				for (GameElement gp : list) {
					if (!matchedCells.contains(gp)) {
						gp.setScoreStep(element.getScoreStep());
						gp.setBonus(0);
						settleElement(gp, data);
					}
				}
			}
		}

        // An animated element takes one layer off the barrier tile under it, unless the magic read
        // before activation was negative. A tile already at state 0 is left alone.
        if (element instanceof AnimatedElement) {
            // 当前位置有地块时减少一层。
            if (magic == null || magic.getMagicType().isPositive()) {
                BarrierTile se = cellOverlays[element.getRow()][element.getCol()];
                if (se != null && se.state > 0) {
                    se.reduce();
                }
            }
        }

		// 检测是否消除中包含了吞噬装置
		if (element != null && element.getElementType() == ElementType.devourer) {
			// Either flag being set makes tryDevour or spreadBadCover skip its turn for this
			// round.
			hasDevourer = true;
		}

		// 检测是否消除中包含了坏覆盖宝石
		if (element != null && element.getMagic() != null && element.getMagic().getMagicType() == MagicType.badCover) {
			hasBadCover = true;
		}
	}

	/** 本轮没有消除吞噬元素时，随机让一个旁边有普通元素的吞噬元素进行吞噬。 */
	static void tryDevour(Match3Board board, Runnable runnable) {
		// A devourer qualifies when any of its four neighbours is an animated element without
		// negative magic. One qualifying devourer is picked at random and given the continuation
		// through eatRandomNeighbor; on every other path the continuation runs at once.
		if (!board.hasDevourer) {
			BoardProcessor processor = board.boardLogic;
			List<GameElement> list = new ArrayList<GameElement>();
			for (GameElement ge : processor.findElements(ElementType.devourer)) {
				if (ge != null) {
					GameElement top = ge.neighbor(Direction.top);
					GameElement bottom = ge.neighbor(Direction.bottom);
					GameElement left = ge.neighbor(Direction.left);
					GameElement right = ge.neighbor(Direction.right);
					boolean found = top != null && top instanceof AnimatedElement
							&& (top.getMagic() == null || top.getMagic().getMagicType().isPositive());
					if (bottom != null && bottom instanceof AnimatedElement
							&& (bottom.getMagic() == null || bottom.getMagic().getMagicType().isPositive())) {
						found = true;
					}
					if (left != null && left instanceof AnimatedElement
							&& (left.getMagic() == null || left.getMagic().getMagicType().isPositive())) {
						found = true;
					}
					if (right != null && right instanceof AnimatedElement
							&& (right.getMagic() == null || right.getMagic().getMagicType().isPositive())) {
						found = true;
					}
					if (found) {
						list.add(ge);
					}
				}
			}
			if (list.size() > 0) {
				((DevourerElement) list.get(MathUtils.random(0, list.size() - 1))).eatRandomNeighbor(runnable);
				return;
			}
			if (runnable != null) {
				runnable.run();
			}
			return;
		}
		if (runnable != null) {
			runnable.run();
		}
	}

	/**
	 * Replaces the highlight set with the non-blank elements at the given points. Points are (x
	 * column, y row) and must lie inside the grid.
	 */
	private void highlightCells(List<GridPoint2> gps) {
		highlightedCells.clear();
		if (gps.size() > 0) {
			for (int i = 0; i < gps.size(); i++) {
				GridPoint2 op = gps.get(i);
				GameElement e = cells[op.y][op.x];
				if (e != null && e.getElementType() != ElementType.blank) {
					highlightedCells.add(e);
					e.setHinted(true);
				}
			}
		}
	}

	/** 收集已经到达顶部的目标元素，使其飞向通关目标。 */
	static boolean collectGoals(Match3Board board) {
		// A goal is collected when every cell above it in its column is null or blank; a goal in
		// row 0 always counts as clear. Returns whether any goal left the board this call.
		boolean collected = false;
		List<GameElement> goals = board.boardLogic.findElements(ElementType.goal);
		if (goals != null && goals.size() > 0) {
			collected = false;
			for (GameElement goal : goals) {
				boolean pathClear;
				if (goal.getRow() != 0) {
					pathClear = true;
					for (int row = 0; row < goal.getRow(); row++) {
						GameElement above = board.cells[row][goal.getCol()];
						if (above != null && above.getElementType() != ElementType.blank) {
							pathClear = false;
							break;
						}
					}
				} else {
					pathClear = true;
				}
				if (pathClear) {
					SoundUtils.playSound("sound.create.target");
					board.inputEnabled = false;
					// Setting both flags skips the devour and bad-cover steps for the round in
					// which a goal leaves.
					board.hasDevourer = true;
					board.hasBadCover = true;
					// A fresh goal element is made at the same cell and moved onto the stage as
					// the flying copy, while the original is removed from the board just below.
					GameElement flying = board.boardFiller.createElement(goal.getCol(), goal.getRow(),
							ElementType.goal.getCode());
					Vector2 pos = goal.localToStageCoordinates(new Vector2());
					flying.setPosition(pos.x, pos.y);
					board.getStage().addActor(flying);
					TargetItem2 target = board.gameScreen.getTopPanel().getTargetItem(PassConditionType.bringGoals.getType());
					// Without a bringGoals target item, the copy stays on the stage with no
					// action, although the goal is still removed from the board.
					if (target != null) {
						Vector2 targetPos = target.localToStageCoordinates(new Vector2());
						// The duration returned for speed 600 is clamped into 0.7 to 1.2 seconds,
						// so 0.5 becomes 0.7 and 2.0 becomes 1.2.
						float flyTime = DistanceUtils.getDuration(pos.x, pos.y, targetPos.x, targetPos.y, 600.0F);
						if (flyTime < 0.7F) {
							flyTime = 0.7F;
						} else if (flyTime > 1.2F) {
							flyTime = 1.2F;
						}
						FlyToAction fly = new FlyToAction(targetPos.x, targetPos.y, flyTime, 0.2F);
						fly.setInterpolation(Interpolation.exp5);
						// The element grows to 1.5, returns to 1 and pauses 0.2 s. It then flies
						// while scaling to 1.1 over the first quarter of the flight and to 0.7
						// over the rest, and CellClearTask runs last.
						flying.addAction(Actions.sequence(Actions.scaleTo(1.5F, 1.5F, 0.3F, Interpolation.exp5),
								Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.exp5), Actions.delay(0.2F),
								Actions.parallel(fly,
										Actions.sequence(Actions.scaleTo(1.1F, 1.1F, flyTime / 4.0F),
												Actions.scaleTo(0.7F, 0.7F, flyTime * 3.0F / 4.0F))),
								Actions.run(new CellClearTask(board, target, goal, flying))));
					}
					goal.remove();
					collected = true;
				}
			}
			return collected;
		}
		return collected;
	}

	/** 本轮没有消除坏覆盖宝石时，随机让一个坏覆盖蔓延到相邻的元素上。 */
	static void spreadBadCover(Match3Board board, Runnable runnable) {
		// Chooses a source the same way tryDevour does, from elements carrying bad cover. The
		// spread target uses a different test, matchable type without negative magic, so a source
		// whose neighbours pass only the first test ends in the continuation running with no
		// spread.
		if (!board.hasBadCover) {
			BoardProcessor processor = board.boardLogic;
			List<GameElement> list = new ArrayList<GameElement>();
			for (GameElement ge : processor.findElementsWithMagic(MagicType.badCover)) {
				if (ge != null) {
					GameElement top = ge.neighbor(Direction.top);
					GameElement bottom = ge.neighbor(Direction.bottom);
					GameElement left = ge.neighbor(Direction.left);
					GameElement right = ge.neighbor(Direction.right);
					boolean found = top != null && top instanceof AnimatedElement
							&& (top.getMagic() == null || top.getMagic().getMagicType().isPositive());
					if (bottom != null && bottom instanceof AnimatedElement
							&& (bottom.getMagic() == null || bottom.getMagic().getMagicType().isPositive())) {
						found = true;
					}
					if (left != null && left instanceof AnimatedElement
							&& (left.getMagic() == null || left.getMagic().getMagicType().isPositive())) {
						found = true;
					}
					if (right != null && right instanceof AnimatedElement
							&& (right.getMagic() == null || right.getMagic().getMagicType().isPositive())) {
						found = true;
					}
					if (found) {
						list.add(ge);
					}
				}
			}
			if (list.size() > 0) {
				// The source is picked uniformly from the qualifying carriers; then one qualifying
				// neighbour is picked uniformly.
				GameElement source = list.get(MathUtils.random(0, list.size() - 1));
				Array<GameElement> candidates = new Array<GameElement>();
				GameElement top = source.neighbor(Direction.top);
				GameElement bottom = source.neighbor(Direction.bottom);
				GameElement left = source.neighbor(Direction.left);
				GameElement right = source.neighbor(Direction.right);
				if (left != null && left.getElementType().isCheckMatch()
						&& (left.getMagic() == null || left.getMagic().getMagicType().isPositive())) {
					candidates.add(left);
				}
				if (right != null && right.getElementType().isCheckMatch()
						&& (right.getMagic() == null || right.getMagic().getMagicType().isPositive())) {
					candidates.add(right);
				}
				if (top != null && top.getElementType().isCheckMatch()
						&& (top.getMagic() == null || top.getMagic().getMagicType().isPositive())) {
					candidates.add(top);
				}
				if (bottom != null && bottom.getElementType().isCheckMatch()
						&& (bottom.getMagic() == null || bottom.getMagic().getMagicType().isPositive())) {
					candidates.add(bottom);
				}
				if (candidates.size > 0) {
					GameElement target = candidates.random();
					// The source loses its bad cover before the image moves, and RemoveBadCoverTask
					// carries the continuation.
					source.setMagic(null);
					Image image = SceneUtils.createSizedImage("elements/badCover", GameElement.CELL_WIDTH,
							GameElement.CELL_HEIGHT);
					image.setPosition(source.getX(), source.getY());
					// Input stays off until RemoveBadCoverTask runs after the 0.3 second bounce
					// move.
					board.inputEnabled = false;
					image.addAction(Actions.sequence(
							Actions.moveTo(target.getX(), target.getY(), 0.3F, Interpolation.bounce),
							Actions.run(new RemoveBadCoverTask(board, image, target, runnable))));
					board.addActor(image);
					return;
				}
				if (runnable != null) {
					runnable.run();
				}
				return;
			}
			if (runnable != null) {
				runnable.run();
			}
			return;
		}
		if (runnable != null) {
			runnable.run();
		}
	}

	/** 判定关卡结果，已有结果时返回true。 */
	static boolean checkResult(Match3Board board) {
		// Fail and success both set finished; fail reports through onLevelCheck and success
		// through onResult(true). A reward result starts bonus time when bonusMode is false, with
		// CheckMagicMatchTask as its continuation, and otherwise plays the reward animation. Any
		// other result returns false, so the caller carries on with normal play.
		boolean handled = true;
		JudgeResult result = JudgeUtils.judge(board.passCondition, board.levelProgress);
		if (result == JudgeResult.fail) {
			board.finished = true;
			// Only the first failure passes true to onLevelCheck; failCount grows with each failure.
			board.gameScreen.onLevelCheck(board.passCondition, board.levelProgress, board.failCount == 0);
			board.failCount++;
		} else if (result == JudgeResult.success) {
			board.finished = true;
			board.gameScreen.onResult(true, board.levelProgress);
		} else if (result == JudgeResult.reward) {
			if (!board.bonusMode) {
				SoundUtils.playSound("sound.bonus.time");
				board.inputEnabled = false;
				board.flyingActors.clear();
				RewardUtils.playBonusTime(board, new CheckMagicMatchTask(board));
			} else {
				board.playRewardAnimation();
			}
		} else {
			handled = false;
		}
		return handled;
	}

	/** 每个可移动锁链随机与一个相邻元素交换位置。 */
	static void moveBinds(Match3Board board, Runnable runnable) {
		// Each movable bind considers its four neighbours, staying within the columns and the
		// topRow to bottomRow band. Neighbours that are matchable and report canSwap are
		// candidates, and one is chosen at random for the swap.
		List<GameElement> list = board.boardLogic.findElementsWithMagic(MagicType.movableBind);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				GameElement ge = list.get(i);
				// 只有最后一个锁链在移动结束后继续流程
				Runnable done;
				// Only the last bind carries the continuation; if that last bind has no candidate,
				// the continuation runs at once.
				if (i == list.size() - 1) {
					done = runnable;
				} else {
					done = null;
				}
				Array<GameElement> candidates = new Array<GameElement>();
				GameElement[][] grid = board.boardLogic.board.cells;
				int column = ge.getCol();
				int row = ge.getRow();
				GameElement left;
				if (column - 1 >= 0 && grid[row][column - 1] != null) {
					left = grid[row][column - 1];
				} else {
					left = null;
				}
				// The width is taken from the first row of the processor's grid.
				int length = grid[0].length;
				GameElement right;
				if (column + 1 < length && grid[row][column + 1] != null) {
					right = grid[row][column + 1];
				} else {
					right = null;
				}
				GameElement below;
				if (row + 1 < board.bottomRow && grid[row + 1][column] != null) {
					below = grid[row + 1][column];
				} else {
					below = null;
				}
				GameElement above;
				if (row - 1 >= board.topRow && grid[row - 1][column] != null) {
					above = grid[row - 1][column];
				} else {
					above = null;
				}
				if (left != null && left.getElementType().isCheckMatch() && left.canSwap()) {
					candidates.add(left);
				}
				if (right != null && right.getElementType().isCheckMatch() && right.canSwap()) {
					candidates.add(right);
				}
				if (below != null && below.getElementType().isCheckMatch() && below.canSwap()) {
					candidates.add(below);
				}
				if (above != null && above.getElementType().isCheckMatch() && above.canSwap()) {
					candidates.add(above);
				}
				if (candidates.size > 0) {
					GameElement target = candidates.random();
					board.inputEnabled = false;
					int fromColumn = ge.getCol();
					int fromRow = ge.getRow();
					float fromX = ge.getX();
					float fromY = ge.getY();
					int toColumn = target.getCol();
					int toRow = target.getRow();
					float toX = target.getX();
					float toY = target.getY();
					// Grid coordinates and cells entries are swapped before the 0.4 second moves
					// start, so game logic already sees the new layout while the actors are still
					// travelling.
					ge.setCol(toColumn);
					ge.setRow(toRow);
					target.setCol(fromColumn);
					target.setRow(fromRow);
					board.cells[fromRow][fromColumn] = target;
					board.cells[toRow][toColumn] = ge;
					ge.addAction(Actions.moveTo(toX, toY, 0.4F));
					target.addAction(Actions.sequence(Actions.moveTo(fromX, fromY, 0.4F),
							Actions.run(new NotifyDoneTask(board, done))));
				} else if (done != null) {
					done.run();
				}
			}
			return;
		}
		if (runnable != null) {
			runnable.run();
		}
	}

	public static void initStatics() {}

	/** 添加游戏元素到选择中，每添加一个游戏元素均需要进行魔法计算。 */
	private void addToChain(GameElement element) {

		// 1、保存元素原本的魔法，之后才可能被传递过来的魔法替换。
		element.setHiddenMagic(element.getMagic());

		// 2、是否沿用上一个魔法类型
		if (chain.size() > 0) {
			// A positive magic on the previous link moves forward. It moves as-is onto an element
			// with no magic. If the element has its own positive magic, both are replaced by a new
			// cross magic. If the element has negative magic, nothing moves. The hidden magic
			// saved above lets selectElement and submitChain restore the original.
			GameElement lastElement = chain.get(chain.size() - 1);
			MagicBehavior m = lastElement.getMagic();
			if (m != null && m.getMagicType().isPositive()) {
				if (element.getMagic() == null) {
					lastElement.setMagic(null);
					element.setMagic(m);
				} else if (element.getMagic().getMagicType().isPositive()) {
					lastElement.setMagic(null);
					element.setMagic(MagicFactory.create(MagicType.cross));
				}
			}
			// The new link copies the chain state of the link before it.
			element.setChainState(lastElement.getChainState());

		}

		// 3、显示选中状态。
		element.select();

		// 4、添加到选中的游戏元素中。
		chain.add(element);

		// 5、连链长度达到魔法步数时播放预告效果。
		if (magicSteps.contains(chain.size())) {
			// When the chain length reaches a value in magicSteps, such as 7 or 13, the pre-magic
			// sound plays and the new link gets flag 2.
			SoundUtils.playSound("sound.pre.magic");
			element.setFlag(2);
		}

		playConnectSound(chain.size());
		// Activation is recomputed after every addition, so board marks always match the current
		// chain.
		refreshChainMagics();
	}

	/** 刷新当前选中的连链的魔法。 */
	private void refreshChainMagics() {
		// 1、获取需要进行计算的内容。
		List<GameElement> cs = new ArrayList<GameElement>();
		// Only links carrying positive magic drive activation.
		for (GameElement e : chain) {
			if (e == null || e.getMagic() == null || !e.getMagic().getMagicType().isPositive()) {
				continue;
			}
			cs.add(e);
		}

		// 2、从棋盘中找到所有会被魔法波及的元素。
		List<GameElement> cs1 = boardLogic.findActivated(cells, cs);

		// 3、刷新激活状态和锁链等级。
		for (int i = bottomRow - 1; i >= topRow; i--) {
			// Every cell in the band is marked again on each call, so elements no longer reached
			// after the chain shrinks lose their activation.
			for (int j = 0; j < columns; j++) {
				GameElement gameElement = cells[i][j];
				if (gameElement == null) {
					continue;
				}
				if (cs1.contains(gameElement)) {
					gameElement.markActivated();
				} else {
					gameElement.unmarkActivated();
				}

				// 4、被波及的锁链等级减5，否则恢复原等级。
				if (gameElement.getMagic() != null && gameElement.getMagic().getMagicType() == MagicType.movableBind) {
					MovableBindMagic mbm = (MovableBindMagic) gameElement.getMagic();
					if (cs1.contains(gameElement)) {
						// A bind reached by magic shows its full count minus 5, floored at 0: a
						// count of 7 shows 2 and a count of 3 shows 0. A bind that is not reached
						// shows its full count.
						int level = mbm.getBindCount() - 5;
						if (level < 0) {
							level = 0;
						}
						mbm.setBindState(level);
					} else {
						mbm.setBindState(mbm.getBindCount());
					}
				} else if (gameElement.getMagic() != null && gameElement.getMagic().getMagicType() == MagicType.unmovableBind) {
					UnmovableBindMagic mbm = (UnmovableBindMagic) gameElement.getMagic();
					if (cs1.contains(gameElement)) {
						int level = mbm.getBindCount() - 5;
						if (level < 0) {
							level = 0;
						}
						mbm.setBindState(level);
					} else {
						mbm.setBindState(mbm.getBindCount());
					}
				}
			}
		}

		// 5、连链中的锁链元素再减去连链长度。
		for (GameElement gameElement : chain) {
			if(gameElement == null || gameElement.getMagic() == null){
				continue;
			}
			if (gameElement.getMagic().getMagicType() == MagicType.movableBind) {
				MovableBindMagic mbm = (MovableBindMagic) gameElement.getMagic();
				if (cs1.contains(gameElement)) {
					// Binds inside the chain drop further by the chain length. The drop starts
					// from the already reduced state when the bind was reached, and from the full
					// count otherwise. For example, a count of 12, reached, in a chain of 4 gives
					// 12 - 5 = 7 and then 7 - 4 = 3.
					int level = mbm.getBindState() - chain.size();
					if (level < 0) {
						level = 0;
					}
					mbm.setBindState(level);
				} else {
					int level = mbm.getBindCount() - chain.size();
					if (level < 0) {
						level = 0;
					}
					mbm.setBindState(level);
				}
			} else if (gameElement.getMagic().getMagicType() == MagicType.unmovableBind) {
				UnmovableBindMagic mbm = (UnmovableBindMagic) gameElement.getMagic();
				if (cs1.contains(gameElement)) {
					int level = mbm.getBindState() - chain.size();
					if (level < 0) {
						level = 0;
					}
					mbm.setBindState(level);
				} else {
					int level = mbm.getBindCount() - chain.size();
					if (level < 0) {
						level = 0;
					}
					mbm.setBindState(level);
				}
			}
		}


	}

	/** 开始消除所有选中的元素，进行整个三消循环的计算。 */
	private void startCascade() {
		// Input is switched back on here and switched off again only if flying magic animations
		// must land first.
		inputEnabled = true;
		lastActionTime = System.currentTimeMillis();

		// 1、更新引导提示。
		if (hintHelper != null) {
			// The guide moves to its next step and highlights it, or is finished and dropped when
			// it has no steps left.
			if (hintHelper.hasStep()) {
				List<GridPoint2> gps = hintHelper.getStepPoints();
				if (gps != null) {
					highlightCells(gps);
				}
				hintHelper.showStep();
			} else {
				hintHelper.finish();
				hintHelper = null;
			}
		}

		// 2、开始填充棋盘。本次消除的数量只用一次，之后洗牌或目标下落引起的下落不再重复。
		boardFiller.fill(removedChainSize);
		removedChainSize = 0;

		// This continuation either runs directly at the end or is handed to every
		// SuperElementTask.
		Runnable r = new StepOne(this);

		if (flyingActors.size() > 0) {

			BoardProcessor processor = boardLogic;
			int size = flyingActors.size();
			List<GameElement> list = new ArrayList<GameElement>();
			Array<GameElement> candidates = new Array<GameElement>();
			// Candidates are plain animated elements without magic inside the band. After
			// shuffling, the first few become distinct random targets: with 3 animations and 10
			// candidates the first 3 are used, and with 2 candidates only 2 animations fly.
			for (int row = processor.board.topRow; row < processor.board.bottomRow; row++) {
				for (int column = 0; column < processor.board.columns; column++) {
					GameElement ge = processor.board.cells[row][column];
					if (ge != null && ge.getMagic() == null && ge instanceof AnimatedElement) {
						candidates.add(ge);
					}
				}
			}
			if (candidates.size > 0) {
				candidates.shuffle();
			}
			for (int i = 0; i < candidates.size && i < size; i++) {
				list.add(candidates.get(i));
			}
			if (list.size() > 0) {
				inputEnabled = false;

				// 选出飞行时间大于0的最后一个元素
				GameElement ge = list.get(0);
				for (int i = 0; i < list.size() && i < flyingActors.size(); i++) {
					GameElement ge1 = list.get(i);
					Actor a = flyingActors.get(i);
					Vector2 sceneXy = ge1.localToStageCoordinates(new Vector2());
					if (DistanceUtils.getDuration(a.getX(), a.getY(), sceneXy.x, sceneXy.y, 1500f) > 0) {
						ge = ge1;
					}
				}

				// 魔法动画飞到目标元素上，随机为横向或纵向魔法。
				for (int i = 0; i < list.size(); i++) {
					GameElement ge1 = list.get(i);
					Actor a = flyingActors.get(i);
					MagicType mt1 = MagicType.horizontal;
					// Each landing gives a horizontal or a vertical magic with equal chance.
					if (MathUtils.random(0, 1) == 0) {
						mt1 = MagicType.horizontal;
					} else {
						mt1 = MagicType.vertical;
					}
					Vector2 sceneXy = ge1.localToStageCoordinates(new Vector2());
					// The moves use speed 2000, while the selection above used 1500; there only a
					// positive result mattered.
					final float flyTime = DistanceUtils.getDuration(a.getX(), a.getY(), sceneXy.x, sceneXy.y, 2000f);

					a.addAction(
							Actions.sequence(Actions.moveTo(sceneXy.x, sceneXy.y, flyTime),
									Actions.run(new SuperElementTask(this, ge1, mt1, a, ge, r))));
				}
				// The animations are handed out once; a later cascade before the next settle (a
				// shuffle, a goal coming in) must not wait for them again.
				flyingActors.clear();
				return;
			}
		}
		// When there are no animations or no candidates, the continuation runs synchronously.
		r.run();

	}

	final void playRewardAnimation() {
		// Each remaining move, up to 5, launches one effect. With 8 moves left, 5 random elements
		// are picked; with no moves left, nothing is scheduled.
		inputEnabled = false;

		flyingActors.clear();

		int level = levelProgress.getMoves();
		if (level > 0) {
			if (level >= 5) {
				level = 5;
			}

			List<GameElement> es = BoardProcessor.randomElements(cells, level, topRow, bottomRow);
			int i = 0;
			for (GameElement op : es) {
				final Image timerImage = SceneUtils.createImage("common/smallPoint");
				timerImage.setSize(0, 0);

				final PooledParticleActor pp = new PooledParticleActor("bigTail");
				Actor timer = gameScreen.getTopPanel().getNumGroup();

				Vector2 sceneXy = timer
						.localToStageCoordinates(new Vector2(timer.getWidth() / 2f, 18));
				pp.setPosition(sceneXy.x, sceneXy.y);

				// Effects are staggered by 0.2 seconds per index, and each gets its magic-line
				// step 0.6 seconds after its line step.
				timerImage.addAction(Actions.sequence(Actions.delay(i * 0.2f), Actions.run(new LineStepTask(this, op, pp)),
						Actions.delay(0.6f), Actions.run(new MagicLineTask(this, op, i, timerImage))));

				this.getStage().addActor(pp);
				this.getStage().addActor(timerImage);

				i++;
			}

			// ApplyPendingTask fires once after 0.8 + 0.2 × level seconds, which is 1.8 seconds
			// for 5 effects.
			addAction(Actions.sequence(Actions.delay(0.8f + level * 0.2f), Actions.run(new ApplyPendingTask(this, es))));

		}
	}

	/** 消耗一次步数，同时更新显示数据。 */
	final void consumeMove() {

		// The top panel holds the authoritative count, and levelProgress copies it afterwards.
		gameScreen.getTopPanel().decrementMoves();

		levelProgress.setMoves(gameScreen.getTopPanel().getMoves());
	}

	private void clearHighlights() {
		// The guide step is completed only when something was highlighted. Without a guide, the
		// list is not cleared and highlight flags stay as they are.
		if (hintHelper != null) {
			if (highlightedCells.size() > 0) {
				for (GameElement ge : highlightedCells) {
					ge.setHinted(false);
				}
				hintHelper.completeStep();
			}
			highlightedCells.clear();
		}
	}

	/**
	 * Overridable. The constructor calls it before filling the grid, so an override runs before
	 * any subclass field initializers and must create all three managers itself.
	 */
	protected void initHelpers() {
	    boardLogic = new BoardProcessor(this);
	    boardFiller = new BoardFiller(this);
	    boardEffects = new BoardEffects(this);
	}

	/** 冰冻魔法被移除时更新对应的通关目标。 */
	public final synchronized void onFrozenMagicRemoved(MagicBehavior m){
		// Ignores null and any magic that is not a FrozenMagic. A count is kept only when the top
		// panel tracks a clearFrozens target.
		if(m == null || !(m instanceof FrozenMagic)){
			return;
		}
		TargetItem2 ti2 = gameScreen.getTopPanel().getTargetItems().get(PassConditionType.clearFrozens.getType());
		if (ti2 != null) {
			ti2.incrementProgress();
			levelProgress.addTargetCount(PassConditionType.clearFrozens.getType());
		}
	}

	public final void onBarrierRemoved(BarrierTile se) {
		Map<String, TargetItem2> map = gameScreen.getTopPanel().getTargetItems();
		if(map != null && map.size() > 0){
			TargetItem2 ti2 = map.get(PassConditionType.clearTiles.getType());
			if (ti2 != null) {
				ti2.incrementProgress();
				levelProgress.addTargetCount(PassConditionType.clearTiles.getType());
			}
		}

		// The overlay slot is cleared even when no clearTiles target is tracked.
		cellOverlays[se.row][se.col] = null;
	}

	/**
	 * 按下一个元素：没有选中道具时开始连链，否则使用选中的道具。
	 * 
	 * @param ge
	 *            {@link GameElement}。
	 */
	public final void pressElement(final GameElement ge) {
		// Every press resets the chain, matched, row-count and pending lists before deciding
		// between chaining and a booster.
		chain.clear();
		matchedCells.clear();
		rowCounts.clear();
		pendingCells.clear();
		lastActionTime = System.currentTimeMillis();
		// Without a selected booster, a press starts a chain only on a selectable element.
		// lastElementType then marks that a finger is chaining, which selectElement and onTimeUp
		// rely on.
		if (gameScreen.getBoosterBar().getSelected() == null) {
			// 没有选中道具，开始连链

			if (!ge.isSelectable()) {
				return;
			}
			addToChain(ge);
			lastElementType = ge.getElementType();
		} else {
			BoosterItem bi = gameScreen.getBoosterBar().getSelected();
			// Booster types other than removeOne, cross and bomb ignore presses, and goals and
			// blanks cannot be targeted.
			if (!(bi.getType() == BoosterType.removeOne || bi.getType() == BoosterType.cross
					|| bi.getType() == BoosterType.bomb)) {
				return;
			}
			if (ge.getElementType() == ElementType.goal || ge.getElementType() == ElementType.blank) {
				return;
			}
			List<GameElement> es = new ArrayList<GameElement>();
			// The element's own magic is saved here and restored after the targets are collected.
			// Cross and bomb install a cross or grid magic only for as long as collectMagicTargets
			// needs to compute the area.
			MagicBehavior mb = ge.getMagic();
			if (bi.getType() == BoosterType.cross) {
				ge.setMagic(MagicFactory.create(MagicType.cross));
				AnimationActor a1 = AnimationUtils.createAnimation("boosterCrossAnimation1");
				// The cross animations are 12 cells of 120 units long, one horizontal and one
				// vertical, both centred on the pressed element.
				a1.setSize(120 * 12, 120);
				a1.setPosition(ge.getX(Align.center), ge.getY(Align.center), Align.center);

				AnimationActor a2 = AnimationUtils.createAnimation("boosterCrossAnimation2");
				a2.setSize(120, 120 * 12);
				a2.setPosition(ge.getX(Align.center), ge.getY(Align.center), Align.center);
				topLayer.addAction(Actions.delay(0.5f, Actions.run(new MagicCrossTask(this, a1, a2))));
				es.add(ge);
				boardLogic.collectMagicTargets(cells, ge, es);
			} else if (bi.getType() == BoosterType.bomb) {
				ge.setMagic(MagicFactory.create(MagicType.grid));

				AnimationActor a1 = AnimationUtils.createAnimation("boosterBombAnimation");
				a1.setSize(600, 600);
				a1.setPosition(ge.getX(Align.center), ge.getY(Align.center), Align.center);
				topLayer.addAction(Actions.delay(0.5f, Actions.run(new AddActorTask(this, a1))));
				es.add(ge);
				boardLogic.collectMagicTargets(cells, ge, es);
			} else if (bi.getType() == BoosterType.removeOne) {
				SoundUtils.playSound("sound.booster.removeone");

				AnimationActor a1 = AnimationUtils.createAnimation("boosterRemoveOneAnimation");
				a1.setSize(180, 180);
				a1.setPosition(ge.getX(Align.center) + 50, ge.getY(Align.center) + 30, Align.center);
				effectLayer.addActor(a1);
				es.add(ge);
			}
			ge.setMagic(mb);

			if (es.size() > 0) {
				// Removal happens 0.5 seconds later through RefreshBoardTask, in step with the
				// booster animation delay.
				addAction(Actions.delay(0.5f, Actions.run(new RefreshBoardTask(this, es, bi))));
			}
		}

	}

	/** 移除一个游戏元素，并更新通关目标和分数。 */
	public final synchronized void removeElement(GameElement element, boolean doAction) {

		// Score step and bonus are reset before getScore is read below. With doAction false, the
		// element only leaves matchedCells.
		element.setScoreStep(0);
		element.setBonus(0);

		if (doAction) {
			Map<String, TargetItem2> map = gameScreen.getTopPanel().getTargetItems();
			if (map != null && map.size() > 0) {
				// The target key defaults to the element type code. Ice barriers count toward
				// clearBarriers, and an element whose current magic is gone but whose hidden magic
				// was a movable or unmovable bind counts as a freed bind of that kind.
				String key = element.getElementType().getCode();
				if (element instanceof IceBarrierElement) {
					key = PassConditionType.clearBarriers.getType();
				} else if (element.getMagic() == null && element.getHiddenMagic() != null
						&& element.getHiddenMagic().getMagicType() == MagicType.movableBind) {
					key = PassConditionType.freeMovableBind.getType();
				} else if (element.getMagic() == null && element.getHiddenMagic() != null
						&& element.getHiddenMagic().getMagicType() == MagicType.unmovableBind) {
					key = PassConditionType.freeUnmovableBind.getType();
				}
				TargetItem2 ti2 = map.get(key);
				if (ti2 != null) {
					ti2.incrementProgress();
					levelProgress.addTargetCount(key);
				}
			}
			levelProgress.addScore(element.getScore());

			gameScreen.getTopPanel().updateScore();
			// The cell slot is emptied only when doAction is true.
			cells[element.getRow()][element.getCol()] = null;
		}

		matchedCells.remove(element);

		clearHighlights();
		// The element that empties matchedCells triggers checkForMoves, which starts the drop.
		// Every settled element must therefore pass through here for the round to continue.
		if (matchedCells.size() == 0) {
			checkForMoves();
		}

	}

	public final void setLevelProgress(LevelProgress lp) { this.levelProgress = lp; }

	protected void runIfPresent(Runnable runnable) {
		if (runnable != null) {
			runnable.run();
		}
	}

	/** 消除当前连链。 */
	public final void settleCurrentChain(boolean bonus) {
		settleChain(bonus, chain);
	}

	/** 消除指定的元素列表，非奖励消除时扣除一次步数。 */
	public final void settleChain(boolean bonus, List<GameElement> es) {
		// A null or empty list does nothing, and no move is consumed.
		if (es == null || es.size() == 0) {
			return;
		}

		// 消除数据和去除提示数据。
		if (!bonus) {
			removedChainSize = es.size();
		} else {
			removedChainSize = 0;
		}

		clearHighlights();

		if (!bonus) {
			flyingActors.clear();
			// 连链够长时，在魔法步数的位置播放生成魔法的动画
			if (chainCount >= 6 && !bonusMode) {
				for (int i = 0; i < chain.size(); i++) {
					GameElement ce = chain.get(i);
					if (magicSteps.contains(i + 1)) {
						AnimationActor a = AnimationUtils.createAnimation("animationCreateMagic", true);
						a.setTouchable(Touchable.disabled);
						Vector2 pt = ce
								.localToStageCoordinates(new Vector2(ce.getWidth() / 2, ce.getHeight() / 2));
						a.setPosition(pt.x, pt.y, Align.center);
						this.getStage().addActor(a);

						flyingActors.add(a);
					}
				}
			}

		}

		// 将连链中的所有内容全部进行消除。
		for (int i = 0; i < es.size(); i++) {

			Map<String, Object> params = new HashMap<String, Object>();

			GameElement element = es.get(i);

			// 1、不能重复计算爆炸过的内容，基于棋盘因素等可能同样的宝石已经被爆炸消除过。
			if (matchedCells.contains(element)) {
				continue;
			} else {
				// 2、进行爆炸相关的内容计算。
				element.setScoreStep(i);
				element.setBonus(i);
				settleElement(element, params);
			}
		}

		// 如果处于非奖励情况，那么需要扣除一次步数的内容。
		if (!bonus) {
			// A move is consumed only on levels that have a move limit.
			if (levelData.getPassCondition().getMoveLimit() > 0) {
				consumeMove();
			}
		}

	}

	protected final boolean dropAndRefill(String goalCode) {
		// Board effects run first and may place elements into pendingCells.
		boardEffects.apply(goalCode);

		if (pendingCells != null && pendingCells.size() > 0) {

			// 按列分组，排序后依次下落
			Map<Integer, List<GameElement>> map = new HashMap<Integer, List<GameElement>>();
			// Pending elements are grouped by column and ordered by ZOrderComparator. Each
			// element's index in its column becomes its delay step, so three elements in column 2
			// get steps 0, 1 and 2.
			for (GameElement ep : pendingCells) {
				List<GameElement> all = map.get(ep.getCol());
				if (all == null) {
					all = new ArrayList<GameElement>();
					map.put(ep.getCol(), all);
				}
				all.add(ep);
			}
			Collection<List<GameElement>> cl = map.values();
			for (List<GameElement> list : cl) {
				Collections.sort(list, new ZOrderComparator(this));
			}
			Set<Integer> allcs = map.keySet();
			for (Integer c : allcs) {
				List<GameElement> list = map.get(c);
				for (int j = 0; j < list.size(); j++) {
					GameElement gameElement = list.get(j);
					gameElement.playDelayedSequence(j);
				}
			}
			// Returns false in this case, because markPendingDone starts the cascade when the last
			// element arrives. With nothing pending, the cascade starts now and true is returned.
			return false;

		}
		startCascade();
		return true;
	}

	@Override
	public void act(float d) {
		// Every 3 seconds of wall-clock time while the level runs, 1 to 3 random elements shake.
		// The timing uses System.currentTimeMillis, not the frame delta.
		if (!finished && System.currentTimeMillis() - lastHintTime >= 3000L) {

			List<GameElement> hintElementList = BoardProcessor.randomElements(cells, MathUtils.random(1, 3), topRow,
					bottomRow);
			for (GameElement e : hintElementList) {
				e.shakeBounce();
			}
			lastHintTime = System.currentTimeMillis();
		}

		if (inputEnabled) {
			// The guide updates only while input is enabled.
			if (!finished && hintHelper != null) {
				hintHelper.update();
			}
		}

		if (!finished && !bonusMode) {
			if (System.currentTimeMillis() - lastBoosterCheckTime >= 3000L) {
				// Every 3 seconds outside bonus mode, the booster bar reminds the player to add
				// moves when 5 or fewer are left on a move-limited level. Otherwise it reminds
				// about time when 15 or less is left on a timed level.
				if (passCondition.getMoveLimit() > 0 && levelProgress.getMoves() <= 5) {
					gameScreen.getBoosterBar().remindAddMoves();
				} else if (passCondition.getTimeLimit() > 0 && levelProgress.getTime() <= 15) {
					gameScreen.getBoosterBar().remindAddTimes();
				}
				lastBoosterCheckTime = System.currentTimeMillis();
			}

		}

        // Children and their queued actions, including every scheduled task above, advance here.
        super.act(d);
    }

	protected void initDrawers() {
	    // Overridable hook, called last by the constructor after the grid is filled.
	    boardFiller.initViews();
	}

	/**
	 * 选中一个元素，如果它和当前选中的最后一个元素相连，那么选中的同时，需要将这个元素的所有魔法状态等刷新。
	 * 
	 * @param ge
	 *            {@link GameElement}。
	 */
	public final void selectElement(final GameElement ge) {
		boolean canAssign = false;
		// An element is accepted only while a chain is active: pressElement sets lastElementType
		// and submitChain clears it.
		if (lastElementType != null && ge.isSelectable()) {
			if (chain.isEmpty()) {
				canAssign = true;
			} else {
				GameElement last = chain.get(chain.size() - 1);
				// Moving back onto an element already in the chain trims the links after it, but
				// only when it is at most 2 positions back. With a chain A, B, C, D, returning to
				// B removes C and D, while returning to A does nothing.
				if (chain.contains(ge) && !last.equals(ge)) {
					// 如果多选的不是这一个，而是之前选择的，那么清除多选中 后面的所有内容，如果跨越大就没有清空队列。
					int index1 = chain.indexOf(ge);
					int index2 = chain.indexOf(last);
					if (Math.abs(index2 - index1) <= 2) {
						List<GameElement> select = new ArrayList<GameElement>();

						for (int i = index1 + 1; i <= index2; i++) {
							select.add(chain.get(i));
						}
						// Links are removed from the end backwards, and each gets its original
						// magic back. If the removed link carried a positive magic different from
						// its original one, the new last link takes back its previous magic,
						// undoing the transfer made by addToChain.
						while (select.size() > 0) {
							GameElement gameElement = select.remove(select.size() - 1);
							chain.remove(gameElement);
							MagicBehavior originMagic = gameElement.getMagic();
							MagicBehavior temp = gameElement.getHiddenMagic();

							gameElement.setMagic(temp);
							gameElement.setHiddenMagic(null);

							gameElement.deselect();
							if (originMagic != null && originMagic.getMagicType().isPositive() && chain.size() > 0) {
								if (temp == null || originMagic.getMagicType() != temp.getMagicType()) {
									GameElement e = chain.get(chain.size() - 1);
									e.setMagic(e.getPreviousMagic());
								}

							}

						}
						refreshChainMagics();
						playConnectSound(chain.size());
						return;
					}
				} else if (BoardProcessor.canConnect(chain, ge)) {
					canAssign = true;
				}
			}

		}

		if (canAssign) {
			addToChain(ge);
		}
	}

	public final void setInputEnabled(final boolean enabled) {
		this.inputEnabled = enabled;
	}

	/**
	 * 提交当前选中的元素进行爆炸消除计算。
	 */
	public final void submitChain() {

		// Clearing lastElementType ends chaining, and the time-up flag is read and reset first so
		// the next press starts clean.
		lastElementType = null;
		boolean timedOut = timeUpWhileChaining;
		timeUpWhileChaining = false;

		chainCount = chain.size();
		// The minimum length is minChainSize, or 3 when that is zero or negative. A 2-link chain
		// is cancelled, and each link gets its original magic back.
		if (chainCount < (minChainSize <= 0 ? 3 : minChainSize)) {

			// 所有内容去除选择，去除描边颜色等内容
			for (int i = 0; i < chain.size(); i++) {
				GameElement element = chain.get(i);
				element.deselect();

				// 恢复之前的魔法形态
				element.setMagic(element.getHiddenMagic());
			}
			chain.clear();

			refreshChainMagics();
			// A time-out that came while the finger was chaining is judged now.
			if (timedOut) {
				onTimeUp();
			}

		} else {
			// Input stays off through settling until startCascade turns it back on.
			inputEnabled = false;
			settleCurrentChain(false);
		}

	}

	/** 移除一个元素。 */
	public final void clearElement(GameElement c) {
		removeElement(c, true);
	}

	/** 元素移动完成，全部完成后开始下一轮。 */
	public final synchronized void markPendingDone(GameElement c) {
		// Each element must be reported once, because any call made while the list is already
		// empty starts another cascade.
		pendingCells.remove(c);
		if (pendingCells.size() == 0) {
			startCascade();

		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	/** 一轮消除结束后，处理待移动的元素或开始下一轮。 */
	public final boolean checkForMoves() {
		// True means the cascade started immediately; false means it waits for pending elements to
		// arrive.
		inputEnabled = false;
		return dropAndRefill(null);

	}

	/** 没有可消除的步数时，重新打乱棋盘。 */
	public final void shuffleBoard() {
		SoundUtils.playSound("sound.nomove");
		// Both flags are set so that devourers and bad covers do not act in the round after a
		// shuffle.
		hasDevourer = true;
		hasBadCover = true;
		GameElement[][] ges;
		Map<GridPoint2, GridPoint2> posMap;
		do {
			// New shuffles are drawn until BoardProcessor.hasMoves accepts one within the band.
			Object[] datas = boardLogic.createShuffle();
			ges = (GameElement[][]) datas[0];
			// posMap maps each old position to its new one, both as x column and y row.
			posMap = (Map<GridPoint2, GridPoint2>) datas[1];
		} while (!BoardProcessor.hasMoves(ges, topRow, bottomRow));

		List<GameElement> es = new ArrayList<GameElement>();
		// All elements are read from their old cells before any new position is written, so no
		// element is overwritten before it is read.
		for (GridPoint2 gp : posMap.keySet()) {
			GridPoint2 newGp = posMap.get(gp);
			GameElement ge = cells[gp.y][gp.x];

			ge.setCol(newGp.x);
			ge.setRow(newGp.y);
			es.add(ge);
		}

		for (GameElement ge : es) {
			cells[ge.getRow()][ge.getCol()] = ge;
		}

		// All shuffled elements become pending, and the cascade starts once each one has reported
		// through markPendingDone.
		pendingCells.clear();
		pendingCells.addAll(es);

		inputEnabled = false;
		for (GameElement ge : es) {
			ge.dropIntoPlace();
		}

	}

	/** 进行添加五步操作。 */
	public final void addFiveMoves() {
		// The top panel count is updated first, and levelProgress copies it.
		gameScreen.getTopPanel().addMoves(5);

		levelProgress.setMoves(gameScreen.getTopPanel().getMoves());
	}

	/** 进行添加十秒操作（限时关卡的计数即秒数）。 */
	public final void addTenSeconds() {
		// On timed levels, the top panel's moves counter holds seconds, and it is copied into
		// levelProgress time.
		gameScreen.getTopPanel().addMoves(10);

		levelProgress.setTime(gameScreen.getTopPanel().getMoves());
	}

	public final LevelProgress getLevelProgress() { return levelProgress; }

	/** 因为会去除所有空缺的外边的边，可能导致左右行不相等，需要给与居中处理。 */
	public final int[] getEmptyMargins() {
		// Finds the box around non-blank elements or overlays, with l and t as the leftmost column
		// and top row and r and b as the rightmost column and bottom row. Each result is the empty
		// space on the far side minus the near side. For example, 9 columns with content in
		// columns 1 to 6 gives 9 - 1 - 6 - 1 = 1. An empty board gives -1 on both axes.
		int[] ia = new int[2];
		int l = columns, t = rows;
		int r = 0, b = 0;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				GameElement ge = cells[i][j];
				BarrierTile se = cellOverlays[i][j];
				if ((ge != null && ge.getElementType() != ElementType.blank) || se != null) {
					if (j < l) {
						l = j;
					}
					if (j > r) {
						r = j;
					}
					if (i < t) {
						t = i;
					}
					if (i > b) {
						b = i;
					}
				}
			}
		}
		ia[0] = columns - 1 - r - l;
		ia[1] = rows - 1 - b - t;
		return ia;
	}

	/** 如果当前关卡有引导，则开始引导。 */
	public final void startGuide() {
		// The guide is added as a child actor, and its first step is highlighted at once.
		if (HintHelper.isGuideLevel(levelProgress.getLevel())) {
			hintHelper = new HintHelper(levelProgress.getLevel());
			addActor(hintHelper);
			if (hintHelper.hasStep()) {
				List<GridPoint2> gps = hintHelper.getStepPoints();
				if (gps != null) {
					highlightCells(gps);
				}
				hintHelper.showStep();
			}
		}
	}

	public final boolean isInputEnabled() {
		return inputEnabled;
	}

	public final int getColumns() {
		return columns;
	}

	/** 切换至下次消除开始后能够进行的状态。 */
	public final void resetFinished() {

		finished = false;

	}

	/** 关卡是否还在进行中：还没有达成通关目标（包括步数或时间用完、等待复活的时候）。 */
	public final boolean isPlaying() {
		JudgeResult result = JudgeUtils.judge(passCondition, levelProgress);
		// Reward and success count as no longer playing.
		return result == JudgeResult.none || result == JudgeResult.fail;
	}

	/** 放入棋盘的格子和元素层。 */
	public final void addElement(GameElement ge) {
		// The element's row and column must already be set, because they choose the cell.
		cells[ge.getRow()][ge.getCol()] = ge;
		cellLayer.addActor(ge);
	}

	/** 剩余步数变化后刷新显示。 */
	final void onStepsChanged() {
		// Pushes levelProgress moves to the panel, the reverse direction of consumeMove.
		gameScreen.getTopPanel().setMoves(levelProgress.getMoves());
	}

	static void doNothing() {
	}

	/**
	 * 限时关卡的时间用完时由计时器调用，与步数用完一样进行判定。棋盘空闲时立即判定；正在消除时由本轮结束时的判定处理；
	 * 手指正在连链时不判定，只记下计时已到：连链不足而取消时，submitChain 再调用本方法判定，成链时由本轮结束时的判定处理。
	 */
	public final void onTimeUp() {
		// The flag is overwritten on every call, so it is true only when the latest time-up
		// arrived mid-chain. Judging also requires an unfinished board, enabled input and time at
		// or below zero.
		timeUpWhileChaining = lastElementType != null;
		if (!finished && inputEnabled && !timeUpWhileChaining && levelProgress.getTime() <= 0) {
			checkResult(this);
		}
	}

	public final int getTopRow() {
		return topRow;
	}

	public final int getBottomRow() {
		return bottomRow;
	}
}
