/*
 * A move step tagged with its direction. merge folds a same-direction step into this one by adding
 * its duration and taking its end position, so consecutive steps in one direction become a single
 * move that ends at the last cell.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.elnevex.match3.core.enums.Direction;

final class ElementMoveAction extends MoveToAction {
	Direction direction;
	final GameElement element;
	ElementMoveAction(GameElement element) {
		this.element = element;
	}
	public final void setDirection(Direction direction) {
		this.direction = direction;
	}
	/**
	 * 两个动画是同一方向
	 */
	public final boolean isSameDirection(ElementMoveAction showAction) {
		return this.direction == showAction.direction;
	}
	public final ElementMoveAction merge(ElementMoveAction showAction) {
		this.setDuration(this.getDuration()+showAction.getDuration());
		this.setPosition(showAction.getX(), showAction.getY());
		return this;
	}
}
