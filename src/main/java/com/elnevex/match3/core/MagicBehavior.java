package com.elnevex.match3.core;

import com.badlogic.gdx.math.GridPoint2;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.elnevex.match3.core.enums.MagicType;

import java.util.List;

abstract public class MagicBehavior {
	
	protected GameElement element;

	protected MagicBehavior() {
		
	}
	
	public abstract MagicType getMagicType();
	
	public final void setElement(GameElement element) {
		this.element = element;
	}
	
	/**
	 * 获取魔法路径
	 */
	public List<GridPoint2> getPath(){
		return null;
	}

	protected List<AnimationActor> getActors(){
		return null;
	}

	protected void onActorAdded(){

	}

	/**
	 * Needs setElement first. Each actor from getActors goes on the effect layer, followed by
	 * onActorAdded; a null list does nothing.
	 */
	public void activate(){
		List<AnimationActor> actorList = getActors();
		if(actorList!=null){
			for(AnimationActor actor:actorList) {
				element.getBoard().effectLayer.addActor(actor);
				onActorAdded();
			}
		}
	}
	
}
