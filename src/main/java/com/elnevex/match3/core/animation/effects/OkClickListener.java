/*
 * Confirms a SimpleDialog by removing it first and then running its onOk action, if one was set,
 * so the action sees the dialog already gone.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OkClickListener extends ClickListener
{
  final SimpleDialog dialog;

  OkClickListener(SimpleDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void clicked(InputEvent event,float x, float y)
  {
    this.dialog.remove();
    if (this.dialog.onOk != null) {
      this.dialog.onOk.run();
    }
    super.clicked(event, x, y);
  }
}
