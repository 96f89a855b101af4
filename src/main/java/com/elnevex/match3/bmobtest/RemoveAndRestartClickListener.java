/*
 * Plays the click sound, removes the failure dialog from its parent, and shows the level-start
 * view for the current level with ReturnToLevelRunnable as its callback.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class RemoveAndRestartClickListener
  extends ClickListener
{
  RemoveAndRestartClickListener(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    SoundUtils.playSound("sound.button.click");
    screen.failureDialog.remove();
    screen.showLevelStart(screen.currentLevel, new ReturnToLevelRunnable(this));
  }
  
  final GameScreen screen;
}
