/*
 * Moves an actor in a straight line from where it stands at start to a set target, speeding up
 * under constant acceleration. The duration is derived so the motion ends exactly at the target.
 */
package com.lorrolix.common.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.lorrolix.common.utils.DistanceUtils;

public class ParabolicAction extends TemporalAction
{
  float startX;
  float startY;
  float targetX;
  float targetY;
  float speed = 4000.0F;
  float directionX;
  float directionY;
  float initialVelocity = 0.0F;
  float finalVelocity = 0.0F;
  float acceleration;

  public final void setTarget(float x, float y)
  {
    this.targetX = x;
    this.targetY = y;
  }

  @Override
  protected void begin()
  {
    this.startX = this.actor.getX();
    this.startY = this.actor.getY();
    float distance = DistanceUtils.distance(this.startX, this.startY, this.targetX, this.targetY);
    if (this.targetX == this.startX)
    {
      this.directionX = 0.0F;
      this.directionY = 1.0F;
    }
    else
    {
      // The direction points from target back to start, which is why update subtracts it.
      this.directionX = ((this.startX - this.targetX) / distance);
      this.directionY = ((this.startY - this.targetY) / distance);
    }
    // Example: start (0,0), target (-300,-400) gives distance 500, direction (0.6,0.8),
    // acceleration 3200 and duration sqrt(2*500/3200) ≈ 0.559 s; at the end update moves
    // 3200*0.3125/2 = 500 units, landing on (-300,-400).
    this.acceleration = (this.speed * this.directionY);
    // time to cover the distance under constant acceleration
    setDuration((float)Math.abs((-this.initialVelocity + Math.sqrt(Math.abs(2.0F * this.acceleration * distance) + this.initialVelocity * this.initialVelocity)) / this.acceleration));
  }

  @Override
  protected void end()
  {
    super.end();
    // Speed reached at the end, e.g. 3200 * 0.559 ≈ 1789 in the example above; it is kept after
    // the action finishes.
    this.finalVelocity = (this.initialVelocity + this.acceleration * getDuration());
  }

  @Override
  protected void update(float percent)
  {
    float time = percent * getDuration();
    float travelled = this.initialVelocity * time + time * (this.acceleration * time) / 2.0F;
    this.actor.setPosition(this.startX - this.directionX * travelled, this.startY - travelled * this.directionY);
  }
}
