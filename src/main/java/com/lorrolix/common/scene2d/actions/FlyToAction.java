package com.lorrolix.common.scene2d.actions;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Flies the actor from where it is to (x, y) along an arc. The arc's height is arc times the
 * distance, to the left of the flight direction, or to the right when flipped.
 */
public class FlyToAction extends TemporalAction
{
  private final float targetX;
  private final float targetY;
  private final float arc;
  private float startX;
  private float startY;

  public FlyToAction(float x, float y, float duration, float arc)
  {
    this(x, y, duration, arc, false);
  }

  public FlyToAction(float x, float y, float duration, float arc, boolean flip)
  {
    super(duration);
    this.targetX = x;
    this.targetY = y;
    this.arc = flip ? -arc : arc;
  }

  @Override
  protected void begin()
  {
    this.startX = this.actor.getX();
    this.startY = this.actor.getY();
  }

  @Override
  protected void update(float percent)
  {
    // The offset is perpendicular to the straight line: 0 at both ends, largest half-way.
    float lift = this.arc * MathUtils.sin(MathUtils.PI * percent);
    float dx = this.targetX - this.startX;
    float dy = this.targetY - this.startY;
    this.actor.setPosition(this.startX + dx * percent - dy * lift, this.startY + dy * percent + dx * lift);
  }
}
