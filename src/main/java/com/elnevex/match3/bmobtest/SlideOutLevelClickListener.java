/*
 * Dismisses the failure dialog: plays the click sound, restarts the background music and hides the
 * given panel. It then slides the dialog left by the stage width over 0.3 s, and
 * SlideOutLevelRunnable switches to level selection.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class SlideOutLevelClickListener
  extends ClickListener
{
  SlideOutLevelClickListener(GameScreen screen, Actor panel)
  {
    this.screen = screen;
    this.panel = panel;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    SoundUtils.playSound("sound.button.click");
    SoundUtils.playMusic("music.game.bg");
    
    panel.setVisible(false);
    // Moving by the negative stage width pushes the dialog off the left edge; for example, a
    // 720-wide stage shifts x by -720.
    screen.failureDialog.addAction(Actions.sequence(new Action[] {Actions.moveBy(-screen.stage.getWidth(), 0.0F, 0.3F, Interpolation.swingIn), 
      Actions.run(new SlideOutLevelRunnable(this))}));
    
    super.clicked(event, x, y);
  }
  
  final GameScreen screen;
  private final Actor panel;
}
