/*
 * Goal piece drawn only by its "animationGoal" animation, never by a static image. It can be
 * removed but never falls or explodes. The full constructor loads the animation once, and drawBase
 * renders it on every draw.
 */
package com.elnevex.match3.core.elements;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lorrolix.common.utils.AnimationUtils;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.enums.ElementType;

public final class GoalElement extends GameElement
{
  private Animation<TextureRegion> animation;

  public GoalElement()
  {
  }

  public GoalElement(int col, int row, ElementType elementType, Match3Board board)
  {
    super(col, row, elementType, board);
    this.animation = AnimationUtils.getAnimation("animationGoal");
  }

  public final void drawBase(Batch batch, float parentAlpha)
  {
    drawAnimation(batch, this.animation);
  }

  public final boolean canRemove()
  {
    return true;
  }

  public final boolean canFall()
  {
    return false;
  }

  /**
   * Magic and clears beside it never hit a goal; it leaves only by reaching the bottom.
   */
  public final boolean isExplodable()
  {
    return false;
  }

  /**
   * The no-arg constructor loads no animation, so the clone's animation stays null; only position
   * and type are copied.
   */
  public final GameElement createClone() {
    GoalElement clone = new GoalElement();
    clone.col = this.col;
    clone.row = this.row;
    clone.elementType = this.elementType;
    return clone;
  }
}
