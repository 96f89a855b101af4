package com.lorrolix.common.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

/**
 * Pooled move to a target that speeds up as it goes, like a fall.
 */
public class FallAction extends MoveToAction
{
  public FallAction()
  {
    setInterpolation(Interpolation.pow2In);
  }

  public final void setTarget(float x, float y)
  {
    setPosition(x, y);
  }

  @Override
  public void reset()
  {
    super.reset();
    setInterpolation(Interpolation.pow2In);
  }
}
