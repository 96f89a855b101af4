/*
 * Hands out AnimatedElement objects from one pool per element type, held by a lazily created
 * singleton. obtain creates an ElementPool the first time a type is asked for. release frees an
 * element into the pool of its own type, and drops it when that type has no pool, as happens after
 * dispose. dispose discards the instance, so the next obtain or release starts from an empty set
 * of pools.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.elnevex.match3.core.elements.AnimatedElement;
import com.elnevex.match3.core.enums.ElementType;

/**
 * 元素对象池，hash key是元素的类型
 *
 */
public final class BasicElementPools {

	private ObjectMap<ElementType, Pool<AnimatedElement>> pools;

	private static BasicElementPools instance;

	private BasicElementPools() {
		pools = new ObjectMap<ElementType, Pool<AnimatedElement>>();
	}

	public static AnimatedElement obtain(final ElementType type) {
		final BasicElementPools self = getInstance();
		Pool<AnimatedElement> pool = self.pools.get(type);
		if (pool == null) {
			pool = new ElementPool(self,type);
			getInstance().pools.put(type, pool);
		}
		return pool.obtain();
	}

	/**
	 * 清除所有对象池
	 */
	public static void dispose() {
		Gdx.app.log("gamekit-log", "BasicElementPools.dispose()");
		if (instance != null) {
			instance.pools.clear();
			instance.pools = null;
			instance = null;
		}
	}

	public static void release(final AnimatedElement object) {
		final BasicElementPools self = getInstance();
		
		if (object == null) {
			throw new IllegalArgumentException("object cannot be null.");
		}
		Pool<AnimatedElement> pool = self.pools.get(object.getElementType());
		// An element whose type was never obtained since the last dispose has no pool and is
		// simply not kept.
		if (pool != null) {
			pool.free(object);
		}
	}

	private static synchronized BasicElementPools getInstance() {
		if (instance == null) {
			instance = new BasicElementPools();
		}
		return instance;
	}
}
