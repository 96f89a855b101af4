/*
 * Bind effect for a movable element, driven by bindState. State 1 shows the binding animation; any
 * other value, including the default 0, plays a short unbind pulse on the element. bindCount is
 * only stored and returned here.
 */
package com.elnevex.match3.core.magic;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.enums.MagicType;

/**
 * 可移动的绑定
 */
public final class MovableBindMagic extends MagicBehavior {
	/** 绑定的状态 */
	private int bindState;
	/** 绑定的次数 */
	private int bindCount;
	Label label = SceneUtils.createCounterLabel("num40", Color.WHITE);
	@Override
	public MagicType getMagicType() {
		return MagicType.movableBind;
	}

	public void setBindState(int bindState) {
		this.bindState = bindState;
	}

	public void setBindCount(int bindCount) {
		this.bindCount = bindCount;
	}

	@Override
	public void activate() {
		if(bindState == 1){
			//绑定
			AnimationActor effectActor = AnimationUtils.createAnimation("movableBindAnimation");
			// The actor is placed here, not returned from getActors, and the added-actor hook is
			// then called directly.
			effectActor.setPosition(element.getX(Align.center), element.getY(Align.center), Align.center);
			element.getBoard().effectLayer.addActor(effectActor);
			onActorAdded();
		}else {
			//解绑
			element.addAction(sequence(scaleTo(1.1f, 1.1f,0.1f),scaleTo(1f, 1f,0.1f)));
		}
	}


	public int getBindState() {
		return bindState;
	}

	public int getBindCount() {
		return bindCount;
	}
}
