package com.elnevex.match3.core.elements;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 冰块被击中后通知棋盘。
 */
final class BarrierUtils {

	private BarrierUtils() {
	}

	/**
	 * removed true: the ice has melted, so it counts toward its target and its cell empties.
	 * false: it lost a layer and stays; it only leaves the settled set. That happens on the next
	 * act, because the hit comes while the board is still settling the other elements.
	 */
	static void updateState(final IceBarrierElement ice, boolean removed) {
		if (removed) {
			ice.board.removeElement(ice, true);
		} else {
			ice.addAction(Actions.run(new BarrierHitTask(ice)));
		}
	}
}
