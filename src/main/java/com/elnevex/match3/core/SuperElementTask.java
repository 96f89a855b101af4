/*
 * Turns an element into a super element when its creation animation lands. It plays the sound and
 * light effect, gives the element both a current and a pending magic of the chosen type, and
 * removes the flying actor.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.magic.MagicFactory;
import com.elnevex.match3.core.enums.MagicType;

final class SuperElementTask implements Runnable {
	final Match3Board owner;
	private final GameElement element;
	private final MagicType magicType;
	private final Actor actor;
	private final GameElement target;
	private final Runnable callback;

	SuperElementTask(Match3Board owner, GameElement gameElement, MagicType type, Actor actor, GameElement gameElement1,
			Runnable runnable) {
		this.owner = owner;
		element = gameElement;
		magicType = type;
		this.actor = actor;
		target = gameElement1;
		callback = runnable;
	}

	@Override
	public final void run() {
		SoundUtils.playSound("sound.create.super.element");
		element.playLightEffect();
		element.setMagic(MagicFactory.create(magicType));
		element.setPendingMagic(MagicFactory.create(magicType));
		actor.remove();
		// Only the task whose element equals the target restores input and runs the optional
		// callback; for any other element the step ends after the actor is removed.
		if (target.equals(element)) {
			owner.setInputEnabled(true);
			if (callback != null) {
				callback.run();
			}
		}
	}
}
