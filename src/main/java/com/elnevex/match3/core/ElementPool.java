/*
 * Pool of AnimatedElement for one type. It starts with room for 10 and keeps at most 40 freed
 * objects, and it builds new ones with its own type, so the pool's key and the element's type
 * agree.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.utils.Pool;
import com.elnevex.match3.core.elements.AnimatedElement;
import com.elnevex.match3.core.enums.ElementType;

final class ElementPool extends Pool<AnimatedElement> {
	private final ElementType type;
	final BasicElementPools owner;
	ElementPool(BasicElementPools owner,ElementType type) {
		super(10, 40);
		this.owner = owner;
		this.type = type;
	}

	@Override
	protected AnimatedElement newObject() {
		return new AnimatedElement(this.type);
	}
}
