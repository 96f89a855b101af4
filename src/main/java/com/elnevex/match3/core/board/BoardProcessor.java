/*
 * Holds board rules that read a grid: whether an element may extend a chain, which neighbours a
 * clear damages, whether any move is left, which elements magic would reach, and where a shuffle
 * sends each piece. The static methods take a bare grid and a playable row range, so they also
 * work on cloned grids. The instance methods read the board's own cells and row range. The live
 * board is not changed here; a shuffle only moves clones.
 */
package com.elnevex.match3.core.board;

import com.badlogic.gdx.math.GridPoint2;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.elements.AnimatedElement;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.MagicType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 棋盘计算：连链规则、依附元素、魔法波及范围、死局检测和洗牌。
 */
public final class BoardProcessor {

	public Match3Board board;

	public BoardProcessor(Match3Board board) {
		this.board = board;
	}

	/** 元素能否接到连链末尾：不在链中，与最后一个元素相邻（含对角），类型相同且可选。 */
	public static boolean canConnect(List<GameElement> chain, GameElement ge) {
		// An empty chain accepts nothing, so the first element of a chain never comes through this
		// check.
		if (chain.isEmpty() || chain.contains(ge) || !ge.isSelectable()) {
			return false;
		}
		GameElement last = chain.get(chain.size() - 1);
		return ge.isAdjacent(last) && ge.getElementType() == last.getElementType();
	}

	/**
	 * 上下左右四个相邻位置中，被旁边消除所破坏的元素：能爆炸但不能被选中的障碍（冰块、可掉落障碍、吞噬元素、坏覆盖）。
	 */
	public static void collectAttached(GameElement[][] cells, GameElement e, List<GameElement> out, int top, int bottom) {
		// Only the four orthogonal neighbours are damaged, unlike chain links, which also join
		// diagonally.
		int[][] offsets = { { 0, 1 }, { 0, -1 }, { -1, 0 }, { 1, 0 } };
		for (int[] o : offsets) {
			int col = e.getCol() + o[0];
			int row = e.getRow() + o[1];
			// Rows outside top..bottom-1 are skipped, so damage never reaches rows outside the
			// playable range.
			if (row < top || row >= bottom || col < 0 || col >= cells[row].length) {
				continue;
			}
			GameElement n = cells[row][col];
			if (n != null && n.isExplodable() && !n.isSelectable() && !out.contains(n)) {
				out.add(n);
			}
		}
	}

	/**
	 * 是否还有可消除的连链：至少3个同类型、可选中的元素八方向相连。只用数组下标，可用于没有棋盘的克隆数据。
	 */
	public static boolean hasMoves(GameElement[][] grid, int top, int bottom) {
		// Each visited row copies its grid row's length, so grids with rows of different lengths
		// work.
		boolean[][] visited = new boolean[grid.length][];
		for (int i = 0; i < grid.length; i++) {
			visited[i] = new boolean[grid[i].length];
		}
		for (int row = top; row < bottom; row++) {
			for (int col = 0; col < grid[row].length; col++) {
				GameElement start = grid[row][col];
				if (visited[row][col] || start == null || !start.isSelectable()) {
					continue;
				}
				// Flood fill the group of this type.
				int size = 0;
				List<GridPoint2> open = new ArrayList<GridPoint2>();
				open.add(new GridPoint2(col, row));
				visited[row][col] = true;
				while (!open.isEmpty()) {
					// Taken from the end, so the walk is depth first; the order does not matter
					// because only the count is used.
					GridPoint2 p = open.remove(open.size() - 1);
					size++;
					// Returns as soon as three linked cells of one type are found; A at (0,0),
					// (1,1) and (2,2) is enough because diagonals link.
					if (size >= 3) {
						return true;
					}
					// dx and dy from -1 to 1 cover all eight neighbours; the centre cell is
					// already visited and is skipped.
					for (int dy = -1; dy <= 1; dy++) {
						for (int dx = -1; dx <= 1; dx++) {
							int y = p.y + dy;
							int x = p.x + dx;
							if (y < top || y >= bottom || x < 0 || x >= grid[y].length || visited[y][x]) {
								continue;
							}
							GameElement n = grid[y][x];
							if (n != null && n.isSelectable() && n.getElementType() == start.getElementType()) {
								visited[y][x] = true;
								open.add(new GridPoint2(x, y));
							}
						}
					}
				}
			}
		}
		return false;
	}

	/** 随机取最多n个不同的、没有魔法的普通元素。 */
	public static List<GameElement> randomElements(GameElement[][] cells, int n, int top, int bottom) {
		List<GameElement> list = new ArrayList<GameElement>();
		for (int row = top; row < bottom; row++) {
			for (int col = 0; col < cells[row].length; col++) {
				GameElement ge = cells[row][col];
				// Only animated elements without magic qualify.
				if (ge instanceof AnimatedElement && ge.getMagic() == null) {
					list.add(ge);
				}
			}
		}
		Collections.shuffle(list);
		// The sublist is copied; asking for 1 of 10 gives one random element, and an empty board
		// gives an empty list.
		return list.size() > n ? new ArrayList<GameElement>(list.subList(0, n)) : list;
	}

	/** 连链中积极魔法将会波及的所有元素（被波及的积极魔法继续传递），只做预览，不改变棋盘。 */
	public List<GameElement> findActivated(GameElement[][] cells, List<GameElement> magics) {
		List<GameElement> result = new ArrayList<GameElement>();
		// open queues magic elements still to fire, done keeps an element from firing twice, and
		// result holds each reached element once.
		List<GameElement> open = new ArrayList<GameElement>(magics);
		List<GameElement> done = new ArrayList<GameElement>();
		while (!open.isEmpty()) {
			GameElement e = open.remove(0);
			if (done.contains(e)) {
				continue;
			}
			done.add(e);
			List<GameElement> targets = new ArrayList<GameElement>();
			collectMagicTargets(cells, e, targets);
			for (GameElement t : targets) {
				if (!result.contains(t)) {
					result.add(t);
				}
				MagicBehavior m = t.getMagic();
				// Only positive magic passes on; a reached horizontal adds its own path, while a
				// reached bad cover or frozen element is only counted.
				if (m != null && m.getMagicType().isPositive() && !done.contains(t)) {
					open.add(t);
				}
			}
		}
		return result;
	}

	/** 把元素魔法路径上的元素加入out，跳过空位、重复和不能爆炸的元素。 */
	public void collectMagicTargets(GameElement[][] cells, GameElement e, List<GameElement> out) {
		MagicBehavior m = e.getMagic();
		List<GridPoint2> path = m == null ? null : m.getPath();
		if (path == null) {
			return;
		}
		for (GridPoint2 gp : path) {
			// Path points off the grid are skipped, so a magic at the edge can yield fewer
			// targets.
			if (gp.y < 0 || gp.y >= cells.length || gp.x < 0 || gp.x >= cells[gp.y].length) {
				continue;
			}
			GameElement t = cells[gp.y][gp.x];
			if (t != null && t.isExplodable() && !out.contains(t)) {
				out.add(t);
			}
		}
	}

	/**
	 * 洗牌：可操作行中可交换的普通元素随机交换位置，其余元素不动。返回{克隆后的新棋盘, 旧位置到新位置的映射}。
	 */
	public Object[] createShuffle() {
		GameElement[][] cells = board.cells;
		// Every element is cloned, so the shuffle moves clones and the live cells keep their
		// positions.
		GameElement[][] grid = new GameElement[cells.length][];
		List<GridPoint2> slots = new ArrayList<GridPoint2>();
		for (int row = 0; row < cells.length; row++) {
			grid[row] = new GameElement[cells[row].length];
			for (int col = 0; col < cells[row].length; col++) {
				GameElement ge = cells[row][col];
				if (ge != null) {
					grid[row][col] = ge.createClone();
					// Only swappable animated elements in the playable rows take part; the rest
					// are cloned but keep their cells.
					if (row >= board.topRow && row < board.bottomRow && ge instanceof AnimatedElement && ge.canSwap()) {
						slots.add(new GridPoint2(col, row));
					}
				}
			}
		}
		// targets is the same set of slots in shuffled order, so each slot is filled once and the
		// count of each type stays the same.
		List<GridPoint2> targets = new ArrayList<GridPoint2>(slots);
		Collections.shuffle(targets);
		Map<GridPoint2, GridPoint2> posMap = new HashMap<GridPoint2, GridPoint2>();
		// The snapshot keeps a clone already moved into a slot from being read again as that
		// slot's source; if slot 1's clone is placed in slot 2 first, slot 2's own clone is still
		// read from before.
		GameElement[][] before = new GameElement[grid.length][];
		for (int row = 0; row < grid.length; row++) {
			before[row] = grid[row].clone();
		}
		for (int i = 0; i < slots.size(); i++) {
			GridPoint2 from = slots.get(i);
			GridPoint2 to = targets.get(i);
			GameElement clone = before[from.y][from.x];
			clone.setCol(to.x);
			clone.setRow(to.y);
			grid[to.y][to.x] = clone;
			// Each moved piece maps from its old cell to its new one; a piece can map to its own
			// cell.
			posMap.put(from, to);
		}
		// Returned as {grid, posMap}, so callers cast each entry back.
		return new Object[] { grid, posMap };
	}

	/**
	 * Elements of one type in the playable rows, listed from the bottom row up.
	 */
	public List<GameElement> findElements(ElementType type) {
		List<GameElement> list = new ArrayList<GameElement>();
		for (int row = board.topRow; row < board.bottomRow; row++) {
			for (GameElement ge : board.cells[row]) {
				if (ge != null && ge.getElementType() == type) {
					list.add(ge);
				}
			}
		}
		return list;
	}

	/**
	 * Elements carrying one magic type in the playable rows, listed from the bottom row up.
	 */
	public List<GameElement> findElementsWithMagic(MagicType type) {
		List<GameElement> list = new ArrayList<GameElement>();
		for (int row = board.topRow; row < board.bottomRow; row++) {
			for (GameElement ge : board.cells[row]) {
				if (ge != null && ge.getMagic() != null && ge.getMagic().getMagicType() == type) {
					list.add(ge);
				}
			}
		}
		return list;
	}
}
