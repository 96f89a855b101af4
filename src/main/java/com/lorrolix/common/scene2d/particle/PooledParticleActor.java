/*
 * Scene actor that draws one effect taken from ParticleEffectPools and gives it back when done.
 * draw both advances and renders the effect. It then frees the effect and removes the actor once
 * the effect completes or, if duration is positive, once that many seconds have passed.
 */
package com.lorrolix.common.scene2d.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class PooledParticleActor extends Actor
{
  boolean finished;
  float duration;
  float elapsed;
  private PooledEffect effect;

  private PooledParticleActor(PooledEffect effect)
  {
    this.effect = effect;
    this.effect.scaleEffect(1.0F);
    this.duration = 0.0F;
    this.elapsed = 0.0F;
    this.finished = false;
    this.effect.start();
  }

  public PooledParticleActor(String name)
  {
    this(ParticleEffectPools.obtain(name));
  }

  public final void release()
  {
    this.finished = true;
    this.effect.free();
  }

  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    if (!this.finished)
    {
      this.effect.setPosition(getX(), getY());
      // Uses the frame's delta time rather than act(), so the effect only advances while the actor
      // is drawn.
      float delta = Gdx.graphics.getDeltaTime();
      this.effect.draw(batch, delta);
      if (this.duration > 0.0F)
      {
        this.elapsed += delta;
        if (this.elapsed > this.duration)
        {
          release();
          remove();
        }
      }
      if (this.effect.isComplete())
      {
        release();
        remove();
      }
    }
  }
}
