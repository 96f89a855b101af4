/*
 * Bad-cover effect for an element. It marks no cells itself and only supplies one animation actor
 * centred on the element, and a sound plays when that actor is added.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.enums.MagicType;

import java.util.ArrayList;
import java.util.List;

public final class BadCoverMagic extends MagicBehavior {

	@Override
	public MagicType getMagicType() {
		return MagicType.badCover;
	}

	@Override
	protected void onActorAdded() {
		SoundUtils.playSound("sound.magic.frozen");
	}


	@Override
	public List<AnimationActor> getActors() {
		// Returns a single-element list. The actor's centre matches the element's centre in the
		// element's parent coordinates.
		List<AnimationActor> actorList = new ArrayList<AnimationActor>(1);

		AnimationActor effectActor = AnimationUtils.createAnimation("badCoverAnimation");
		effectActor.setPosition(element.getX(Align.center), element.getY(Align.center), Align.center);
		actorList.add(effectActor);

		return actorList;
	}

}
