/*
 * Devourer that eats one random orthogonal neighbour and turns that cell into another devourer.
 * eatRandomNeighbor collects the neighbours whose type is match-checked and whose magic is absent
 * or positive, then picks one. It blocks input, plays the eat animation and hands DevourTask the
 * cell and the continuation, so input returns only when that task runs. The devourer is never
 * matchable, swappable or removable, and it sways from a bottom-centre origin.
 */
package com.elnevex.match3.core.elements;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.enums.Direction;
import com.elnevex.match3.core.enums.ElementType;

public final class DevourerElement extends GameElement {

	/**
	 * Used by createClone; it sets no origin and no sway action.
	 */
	public DevourerElement() {
	}

	public DevourerElement(int col, int row, ElementType elementType, Match3Board board) {
		super(col, row, elementType, board);
		this.setOrigin(this.getWidth() / 2.0F, 0.0F);	//原点设在底边中点（为了上下缩放效果）
		
		//上下缩放的效果
		this.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.95F, 1.05F, 0.8F, Interpolation.exp5),Actions.scaleTo(1.05F, 0.95F, 0.8F, Interpolation.exp5))));
	}

	public final void eatRandomNeighbor(Runnable runnable) {
		Array<GameElement> neighbors = new Array<GameElement>();
		GameElement top = this.neighbor(Direction.top);
		GameElement bottom = this.neighbor(Direction.bottom);
		GameElement left = this.neighbor(Direction.left);
		GameElement right = this.neighbor(Direction.right);
	
		if (left != null && left.elementType.isCheckMatch()) {//检查相邻四个块能否被吃掉（魔法是否是积极魔法，或者没有魔法才能被吃）
			if (left.getMagic() == null || left.getMagic().getMagicType().isPositive()) {
				neighbors.add(left);
			}
		}
		if (right != null && right.elementType.isCheckMatch()) {
			if (right.getMagic() == null || right.getMagic().getMagicType().isPositive()) {
				neighbors.add(right);
			}
		}
		if (top != null && top.elementType.isCheckMatch()) {
			if (top.getMagic() == null || top.getMagic().getMagicType().isPositive()) {
				neighbors.add(top);
			}
		}
		if (bottom != null && bottom.elementType.isCheckMatch()) {
			if (bottom.getMagic() == null || bottom.getMagic().getMagicType().isPositive()) {
				neighbors.add(bottom);
			}
		}
		
		// With no candidate the continuation runs at once, so callers get their callback on both
		// paths.
		if (neighbors.size > 0) {
			GameElement selectOne = neighbors.random();
			board.setInputEnabled(false);
			
			SoundUtils.playSound("sound.bad.eat");
			// The cell is read before selectOne.remove() so that DevourTask can rebuild that exact
			// slot.
			int col = selectOne.col;
			int row = selectOne.row;
			
			AnimationActor effect = AnimationUtils.createAnimation("badCreate");
			effect.setPosition(selectOne.getX(Align.center), selectOne.getY(Align.center), Align.center);
			board.effectLayer.addActor(effect);
			effect.setOnFinish(new DevourTask(this, col, row, runnable));
			// Only the actor leaves the stage here. The grid slot still holds the eaten element
			// until DevourTask overwrites it.
			selectOne.remove();
			
		} else {
			if (runnable != null) {
				runnable.run();
			}
		}
	}

	public final boolean isMatchable() {
		return false;
	}

	public final boolean canSwap() {
		return false;
	}

	public final boolean canRemove() {
		return false;
	}

	protected final AnimationActor createAnimationEffect() {
		AnimationActor effect = AnimationUtils.createAnimation("badAnimation");
		effect.setSize(160.0F, 160.0F);
		return effect;
	}

	public final GameElement createClone() {
		DevourerElement clone = new DevourerElement();
		clone.col = col;
		clone.row = row;
		clone.elementType = this.elementType;
		return clone;
	}
}
