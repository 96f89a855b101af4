/*
 * Turns level data into board contents. initElements parses every cell code into an element and
 * records the animated element codes it sees. initViews then stacks the view layers and the touch
 * listener on the board, and it reads board.cells, so initElements must run first. Refills later
 * use randomCode to pick among the recorded codes and createElement to build the element. fill
 * runs after a fall settles and may put an add-time magic on one element.
 */
package com.elnevex.match3.core.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.elnevex.match3.core.BasicElementPools;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.animation.effects.BoardView;
import com.elnevex.match3.core.animation.effects.TileBoard;
import com.elnevex.match3.core.elements.AnimatedElement;
import com.elnevex.match3.core.elements.BarrierElement;
import com.elnevex.match3.core.elements.DevourerElement;
import com.elnevex.match3.core.elements.EmptyElement;
import com.elnevex.match3.core.elements.GoalElement;
import com.elnevex.match3.core.elements.IceBarrierElement;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.MagicType;
import com.elnevex.match3.core.magic.MagicFactory;
import com.elnevex.match3.core.magic.MovableBindMagic;
import com.elnevex.match3.core.magic.UnmovableBindMagic;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关卡数据创建棋盘元素和画面。
 * <p>
 * A cell of the level data is "#" (a hole) or {@code <element>[:<magic>][/<tile>]}: element A-F,
 * G (goal), V (devourer), I/I2/I3/I4 (ice barrier of level 1-4), X (dropable barrier); magic h
 * (horizontal), v (vertical), c (cross), g (grid), t (add time), b (bad cover), f1/f2/f3
 * (frozen), m&lt;n&gt; / u&lt;n&gt; (movable / unmovable bind of n); tile t1 or t2 (read by
 * TileBoard).
 */
public final class BoardFiller {

	final Match3Board board;

	/** 关卡中出现的普通元素，新元素从中随机选择。 */
	final List<String> colors = new ArrayList<String>();

	public BoardFiller(Match3Board board) {
		this.board = board;
	}

	/** 按关卡数据创建所有元素；棋盘第k行来自数据的倒数第k+1行。 */
	public void initElements() {
		String[][] data = board.levelData.getElementData();
		board.cells = new GameElement[board.rows][board.columns];
		for (int k = 0; k < board.rows; k++) {
			// Level data lists the top row first while board row 0 is at the bottom, so board row
			// k reads data row length-1-k; with 9 data rows, board row 0 is data[8].
			String[] line = data[data.length - 1 - k];
			// A data row shorter than the board leaves its last cells null.
			for (int col = 0; col < board.columns && col < line.length; col++) {
				GameElement ge = createElement(col, k, line[col]);
				board.cells[k][col] = ge;
				String elem = ge.getElementType().getCode();
				// Only animated elements join colours, each code once, so refills only draw codes
				// that were on the board at the start.
				if (ge instanceof AnimatedElement && !colors.contains(elem)) {
					colors.add(elem);
				}
			}
		}
	}

	/** 创建棋盘画面：背景格、地块、元素层、特效层和顶层，以及棋盘的触摸监听。 */
	public void initViews() {
		// Size is cells times cell size, e.g. 9 columns give 9 * CELL_WIDTH.
		board.setSize(board.columns * GameElement.CELL_WIDTH, board.rows * GameElement.CELL_HEIGHT);
		board.boardView = new BoardView(board);
		board.tileBoard = new TileBoard(board.levelData, board);
		board.cellOverlays = board.tileBoard.getTiles();
		board.cellLayer = new Group();
		board.effectLayer = new Group();
		board.topLayer = new Group();
		for (GameElement[] row : board.cells) {
			for (GameElement ge : row) {
				if (ge != null) {
					board.cellLayer.addActor(ge);
				}
			}
		}
		// Added in draw order, so elements draw over tiles and the top layer draws over
		// everything.
		board.addActor(board.boardView);
		board.addActor(board.tileBoard);
		board.addActor(board.cellLayer);
		board.addActor(board.effectLayer);
		board.addActor(board.topLayer);
		board.addListener(new BoardTouchListener(board));
	}

	/**
	 * 只创建并放到指定格子的位置，由调用者放入棋盘。
	 */
	public GameElement createElement(int col, int row, String code) {
		// For "A:h/t1" the tile part after '/' is dropped, then the magic after ':' is cut off,
		// leaving elem "A" and magic "h"; a separator at index 0 is not split.
		String elem = code;
		String magic = null;
		if (elem.indexOf('/') > 0) {
			elem = elem.substring(0, elem.indexOf('/'));
		}
		if (elem.indexOf(':') > 0) {
			magic = elem.substring(elem.indexOf(':') + 1);
			elem = elem.substring(0, elem.indexOf(':'));
		}
		// fromCode gives null for an unknown code, which becomes an exception naming the whole
		// original cell code.
		ElementType type = ElementType.fromCode(elem);
		if (type == null) {
			throw new IllegalArgumentException("Unknown element code: " + code);
		}
		GameElement ge;
		switch (type) {
		case goal:
			ge = new GoalElement(col, row, type, board);
			break;
		case blank:
			ge = new EmptyElement(col, row, type, board);
			break;
		case devourer:
			ge = new DevourerElement(col, row, type, board);
			break;
		case barrier:
			ge = new IceBarrierElement(col, row, type, board, 1);
			break;
		case barrier2:
			ge = new IceBarrierElement(col, row, type, board, 2);
			break;
		case barrier3:
			ge = new IceBarrierElement(col, row, type, board, 3);
			break;
		case barrier4:
			ge = new IceBarrierElement(col, row, type, board, 4);
			break;
		case dropableBarrier:
			ge = new BarrierElement(col, row, type, board);
			break;
		// Plain elements come from a pool, so a reused element has its board, scale and grid
		// position reset here.
		default:
			AnimatedElement ae = BasicElementPools.obtain(type);
			ae.setBoard(board);
			ae.setScale(1);
			ae.setGridPosition(col, row);
			ge = ae;
		}
		if (magic != null) {
			ge.setMagic(createMagic(magic));
		}
		return ge;
	}

	private static MagicBehavior createMagic(String code) {
		char c = code.charAt(0);
		// The digits after the letter give n, default 1; "m3" gives n 3 and a bare "f" gives n 1.
		// A non-numeric suffix makes parseInt throw.
		int n = code.length() > 1 ? Integer.parseInt(code.substring(1)) : 1;
		if (c == 'h') {
			return MagicFactory.create(MagicType.horizontal);
		} else if (c == 'v') {
			return MagicFactory.create(MagicType.vertical);
		} else if (c == 'c') {
			return MagicFactory.create(MagicType.cross);
		} else if (c == 'g') {
			return MagicFactory.create(MagicType.grid);
		} else if (c == 't') {
			return MagicFactory.create(MagicType.addTime);
		} else if (c == 'b') {
			return MagicFactory.create(MagicType.badCover);
		} else if (c == 'f') {
			// n of 3 or 2 picks that frozen level; any other n falls back to the first frozen
			// level.
			return MagicFactory.create(n == 3 ? MagicType.frozen3 : n == 2 ? MagicType.frozen2 : MagicType.frozen);
		} else if (c == 'm') {
			MovableBindMagic m = (MovableBindMagic) MagicFactory.create(MagicType.movableBind);
			// Bind magic starts with its state and its count both set to n.
			m.setBindState(n);
			m.setBindCount(n);
			return m;
		} else if (c == 'u') {
			UnmovableBindMagic m = (UnmovableBindMagic) MagicFactory.create(MagicType.unmovableBind);
			m.setBindState(n);
			m.setBindCount(n);
			return m;
		}
		throw new IllegalArgumentException("Unknown magic code: " + code);
	}

	/** 随机一种本关的普通元素代码。 */
	String randomCode() {
		// MathUtils.random(max) includes max, so the index runs from 0 to size-1 and every
		// recorded code can come out.
		return colors.get(MathUtils.random(colors.size() - 1));
	}

	/**
	 * 一轮下落结束后调用，n为本次消除的连链长度（奖励消除为0）。限时关卡中，5个以上的连链让一个普通元素带上加时魔法。
	 */
	public void fill(int n) {
		// Needs a time limit and a chain of at least 5; a move-limit level or a chain of 4 adds
		// nothing. randomElements gives at most one magic-free animated element, or none if the
		// board has none.
		if (board.passCondition.getTimeLimit() > 0 && n >= 5) {
			for (GameElement ge : BoardProcessor.randomElements(board.cells, 1, board.topRow, board.bottomRow)) {
				ge.setMagic(MagicFactory.create(MagicType.addTime));
			}
		}
	}
}
