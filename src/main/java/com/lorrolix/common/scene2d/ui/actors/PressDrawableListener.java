/*
 * Press feedback for an ImageLabelButton: shows the pressed drawable on the button's image while a
 * touch is down and restores the normal drawable on touch up.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class PressDrawableListener extends InputListener
{
  final ImageLabelButton button;
  private final Drawable pressedDrawable;
  private final Drawable normalDrawable;

  PressDrawableListener(ImageLabelButton labelBtn, Drawable pressedDrawable, Drawable normalDrawable)
  {
    this.button = labelBtn;
    this.pressedDrawable = pressedDrawable;
    this.normalDrawable = normalDrawable;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
  {
    this.button.image.setDrawable(this.pressedDrawable);
    // Claiming the touch is what makes scene2d send touchUp here, so the normal drawable comes
    // back even if the pointer is released outside the button.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
  {
    this.button.image.setDrawable(this.normalDrawable);
    super.touchUp(event, x, y, pointer, button);
  }
}
