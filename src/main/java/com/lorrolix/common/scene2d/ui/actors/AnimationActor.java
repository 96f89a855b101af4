/*
 * A scene2d actor that advances its own clock in act and draws the matching frame in draw, tinted
 * by its colour.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays a frame animation stretched to the actor's size, first sized to its first frame. Played
 * once, it then runs the finish task and removes itself; looped, it plays until removed.
 */
public class AnimationActor extends Actor
{
  private final Animation<TextureRegion> animation;
  private final boolean loop;
  private float stateTime;
  private Runnable onFinish;
  private boolean finished;

  public AnimationActor(Animation<TextureRegion> animation, boolean loop)
  {
    this.animation = animation;
    this.loop = loop;
    TextureRegion first = animation.getKeyFrame(0);
    // Later setSize calls stretch every frame to the new size.
    setSize(first.getRegionWidth(), first.getRegionHeight());
  }

  public final float getDuration()
  {
    return this.animation.getAnimationDuration();
  }

  public final void setOnFinish(Runnable onFinish)
  {
    this.onFinish = onFinish;
  }

  @Override
  public void act(float delta)
  {
    super.act(delta);
    this.stateTime += delta;
    // finished keeps the task from running again if the actor is added back and acted on after
    // removal; the task runs before remove, while the actor still has its parent.
    if (!this.loop && !this.finished && this.animation.isAnimationFinished(this.stateTime))
    {
      this.finished = true;
      if (this.onFinish != null)
        this.onFinish.run();
      remove();
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha)
  {
    Color color = getColor();
    // Alpha is multiplied by the parent's, e.g. 0.5 under a 0.5 parent draws at 0.25.
    batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    // With loop false, times past the end keep showing the last frame.
    batch.draw(this.animation.getKeyFrame(this.stateTime, this.loop), getX(), getY(), getOriginX(), getOriginY(),
        getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
  }
}
