/*
 * Lazily created registry of particle effect pools keyed by asset name. On the first request for a
 * name, obtain builds a pool from the loaded ParticleEffect, then hands out pooled copies. dispose
 * drops the registry, so the next obtain starts over with empty pools.
 */
package com.lorrolix.common.scene2d.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.utils.ObjectMap;
import com.lorrolix.common.utils.AssetLoader;

public final class ParticleEffectPools
{
  private ObjectMap<String, ParticleEffectPool> pools = new ObjectMap<String, ParticleEffectPool>();
  private static ParticleEffectPools instance = null;
  
  private ParticleEffectPools(){
	  
  }

  public static synchronized PooledEffect obtain(String name)
  {
    ParticleEffectPool pool = getInstance().pools.get(name);
    if (pool == null)
    {
      ParticleEffect effect = AssetLoader.getInstance().get(name, ParticleEffect.class);
      // The pool starts with room for 2 effects and keeps at most 100 freed ones; effects freed
      // beyond that are discarded rather than stored.
      pool = new ParticleEffectPool(effect, 2, 100);
      getInstance().pools.put(name, pool);
    }
    return pool.obtain();
  }

  public static void dispose()
  {
    Gdx.app.log("lorrolix-common", "ParticleEffectPools.dispose()");
    if (instance != null)
    {
      instance.pools.clear();
      instance.pools = null;
      instance = null;
    }
  }

  private static synchronized ParticleEffectPools getInstance()
  {
    if (instance != null)
    return instance;

    instance = new ParticleEffectPools();
    return instance;
  }
}
