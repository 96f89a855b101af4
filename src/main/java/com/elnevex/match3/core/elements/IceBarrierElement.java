/*
 * Multi-level ice barrier cell that can't be matched, swapped or removed directly. Each hit lowers
 * its level by one and refreshes barrier state. The final hit hides it, plays a falling-ice
 * particle and records the time. act uses that time to detach the element and update barrier state
 * shortly after.
 */
package com.elnevex.match3.core.elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.scene2d.particle.PooledParticleActor;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.enums.ElementType;

import java.util.Map;

public final class IceBarrierElement extends GameElement {
	/**
	 * Zero until the final hit; act treats a positive value as the start of the melt delay.
	 */
	private long lastHitTime;
	/**
	 * Milliseconds that must pass between the final hit and removal.
	 */
	private long meltDelay = 50L;
	/**
	 * Ice layers left: 1 to 4 while shown and 0 after the final hit; any other value draws nothing
	 * and ignores hits.
	 */
	int level;

	/**
	 * Used by createClone; level stays 0 here.
	 */
	public IceBarrierElement() {

	}

	public IceBarrierElement(int col, int row, ElementType elementType, Match3Board board) {
		// Defaults to a single ice layer.
		this(col, row, elementType, board, 1);
	}

	public IceBarrierElement(int col, int row, ElementType elementType, Match3Board board, int level) {
		super(col, row, elementType, board);
		this.level = level;
	}

	@Override
	public final void drawBase(Batch batch, float parentAlpha) {
		if (level == 1) {
			drawImage(batch, ElementType.barrier.getImageName());
		} else if (level == 2) {
			drawImage(batch, ElementType.barrier2.getImageName());
		} else if (level == 3) {
			drawImage(batch, ElementType.barrier3.getImageName());
		} else if (level == 4) {
			drawImage(batch, ElementType.barrier4.getImageName());
		}
	}
	
	@Override
	public final void removeWithEffect(Map<String, ?> map) {
		// Final layer: the level drops to 0 and the element is hidden, but its removal is left to
		// act.
		if (level == 1) {
			SoundUtils.playSound("sound.ice.drop");
			lastHitTime = System.currentTimeMillis();
			level = 0;
			setVisible(false);
			PooledParticleActor particle = new PooledParticleActor("dropIce");
			// The particle starts at the horizontal centre, 15 units below the top edge.
			particle.setPosition(getX(Align.center), getTop() - 15);
			getParent().addActor(particle);
		} else if (level == 2) {
			SoundUtils.playSound("sound.ice.break");
			level = 1;
			// Levels 2 to 4 each step down one layer and refresh state with false; true is passed
			// only from act once the barrier is gone.
			BarrierUtils.updateState(this, false);
		} else if (level == 3) {
			SoundUtils.playSound("sound.ice.break");
			level = 2;
			BarrierUtils.updateState(this, false);
		} else if (level == 4) {
			SoundUtils.playSound("sound.ice.break");
			level = 3;
			BarrierUtils.updateState(this, false);
		}
	}

	@Override
	public final boolean isMatchable() {
		return false;
	}

	@Override
	public final void act(float deltaTime) {
		if (lastHitTime > 0) {
			// Example: after a hit at time t, act at t+30 ms does nothing; from t+50 ms on, the
			// element is detached.
			if (System.currentTimeMillis() - lastHitTime >= meltDelay) {
				if (level == 0) {
					this.remove();
					BarrierUtils.updateState(this, true);
				}
			}
		}
		// The superclass act runs every frame whatever the melt state, so actions on the element
		// keep advancing.
		super.act(deltaTime);
	}

	@Override
	public final boolean canSwap() {
		return false;
	}

	@Override
	public final boolean canRemove() {
		return false;
	}

	@Override
	protected final AnimationActor createAnimationEffect() {
		// A fixed 150x150 animation is returned to the base class as this element's effect.
		AnimationActor aa = AnimationUtils.createAnimation("animationEleBarrier");
		aa.setSize(150, 150);
		return aa;
	}

	@Override
	public final GameElement createClone() {
		// The copy carries only col, row and elementType; level and lastHitTime stay 0, so the
		// copy draws nothing and never melts.
		IceBarrierElement iba = new IceBarrierElement();
		iba.col = this.col;
		iba.row = this.row;
		iba.elementType = this.elementType;
		return iba;
	}
}
