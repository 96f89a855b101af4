/*
 * Closes the settings menu: plays a click sound, hides the gray background at once, then pops the
 * menu slightly larger, shrinks it to zero and runs HideOverlayRunnable.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class HideOverlayClickListener
  extends ClickListener
{
  HideOverlayClickListener(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    SoundUtils.playSound("sound.button.click");
    screen.grayBg.setVisible(false);
    // The menu is hidden and the level resumed only after the 0.22 s scale animation, through the
    // runnable.
    screen.settingMenu.addAction(Actions.sequence(new Action[] {Actions.scaleTo(1.1F, 1.1F, 0.02F, Interpolation.exp5), 
      Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.exp5), Actions.run(new HideOverlayRunnable(this))}));
    super.clicked(event, x, y);
  }
  
  final GameScreen screen;
}
