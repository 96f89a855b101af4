/*
 * Frozen effect with a level from 1 to 3. The level picks both the reported MagicType and the size
 * of the frozen animation actor, and the sound plays when that actor is added.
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

/**
 * 冰冻1层或冰冻2层或冰冻3层
 * 
 */
public final class FrozenMagic extends MagicBehavior {
	int level;

	public FrozenMagic() {
		this(1);
	}

	public FrozenMagic(int level) {
		this.level = level;
	}

	@Override
	public MagicType getMagicType() {
		// Any level other than 2 or 3 reports plain frozen, including level 1 and unexpected
		// values.
		MagicType type = MagicType.frozen;
		if (level == 2) {
			type = MagicType.frozen2;
		} else if (level == 3) {
			type = MagicType.frozen3;
		}
		return type;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	protected void onActorAdded() {
		SoundUtils.playSound("sound.magic.frozen");
	}


	@Override
	public List<AnimationActor> getActors() {
		List<AnimationActor> actorList = new ArrayList<AnimationActor>(1);

		AnimationActor effectActor = AnimationUtils.createAnimation("frozenAnimation");
		// Levels 1 to 3 give sizes 90, 100 and 120; other levels keep the animation's own size.
		// The level is read at call time, so setLevel affects only actors built afterwards.
		if (level == 1) {
			effectActor.setSize(90, 90);
		} else if (level == 2) {
			effectActor.setSize(100, 100);
		} else if (level == 3) {
			effectActor.setSize(120, 120);
		}
		effectActor.setPosition(element.getX(Align.center), element.getY(Align.center), Align.center);
		actorList.add(effectActor);

		return actorList;
	}

	public int getLevel() {
		return level;
	}
}
