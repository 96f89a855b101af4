package com.lorrolix.common.scene2d.actions;

/**
 * A ParabolicAction that starts at the speed the linked previous move ended with, so successive
 * drops keep accelerating.
 */
public class LinkedMoveAction extends ParabolicAction
{
  private LinkedMoveAction previous;

  public final void link(LinkedMoveAction previous)
  {
    this.previous = previous;
  }

  @Override
  protected void begin()
  {
    if (this.previous != null)
      this.initialVelocity = this.previous.finalVelocity;
    super.begin();
  }
}
