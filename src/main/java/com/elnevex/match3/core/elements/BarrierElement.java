/*
 * Barrier cell that reports itself matchable but cannot be swapped or removed. removeWithEffect
 * plays a sound and a cell-sized break animation at the barrier's centre and hides the barrier at
 * once. After the animation's duration, BarrierBreakTask takes it off the board.
 */
package com.elnevex.match3.core.elements;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.enums.ElementType;

import java.util.Map;

public final class BarrierElement extends GameElement {
	public BarrierElement() {
	}

	public BarrierElement(int col, int row, ElementType elementType, Match3Board board) {
		super(col, row, elementType, board);
	}

	public final void removeWithEffect(Map<String, ?> actionParams) {
		SoundUtils.playSound("sound.dropable.barrier");
		AnimationActor effect = AnimationUtils.createAnimation("animationEleBarrier");
		effect.setSize(CELL_WIDTH, CELL_HEIGHT);
		effect.setPosition(getX(Align.center), getY(Align.center), Align.center);
		this.getParent().addActor(effect);
		this.setVisible(false);
		// Delaying by effect.getDuration() keeps the barrier in the board model until the break
		// animation has played out.
		this.addAction(Actions.sequence(Actions.delay(effect.getDuration()), Actions.run(new BarrierBreakTask(this))));
	}

	public final boolean isMatchable() {
		return true;
	}

	public final boolean canSwap() {
		return false;
	}

	public final boolean canRemove() {
		return false;
	}

	public final GameElement createClone() {
		// Copies only position and type.
		BarrierElement clone = new BarrierElement();
		clone.col = col;
		clone.row = row;
		clone.elementType = elementType;
		return clone;
	}
}
