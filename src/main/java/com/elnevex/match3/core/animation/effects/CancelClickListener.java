/*
 * Closes a SimpleDialog by removing it from its parent, without running the dialog's onOk action.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelClickListener extends ClickListener
{
  final SimpleDialog dialog;

  CancelClickListener(SimpleDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void clicked(InputEvent event,float x, float y)
  {
    this.dialog.remove();
    super.clicked(event, x, y);
  }
}
