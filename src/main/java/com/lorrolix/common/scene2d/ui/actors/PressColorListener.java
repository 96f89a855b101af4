/*
 * Press feedback for an ImageLabelButton that has no pressed drawable.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PressColorListener extends InputListener
{
  final ImageLabelButton button;

  PressColorListener(ImageLabelButton button)
  {
    this.button = button;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    this.button.image.setColor(Color.LIGHT_GRAY);
    this.button.label.setColor(Color.LIGHT_GRAY);
    // Returning true makes scene2d deliver the matching touchUp to this listener.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    // Resets to plain white, replacing any tint the button had before the press.
    this.button.image.setColor(Color.WHITE);
    this.button.label.setColor(Color.WHITE);
    super.touchUp(event, x, y, pointer, button);
  }
}
