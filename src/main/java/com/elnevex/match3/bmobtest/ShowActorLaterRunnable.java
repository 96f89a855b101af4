/*
 * Makes the given actor visible when run; the stored screen reference is not read.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.Actor;

final class ShowActorLaterRunnable
  implements Runnable
{
  ShowActorLaterRunnable(GameScreen screen, Actor actor)
  {
    this.screen = screen;
    this.actor = actor;
  }
  
  @Override
  public final void run()
  {
    actor.setVisible(true);
  }
  
  private final Actor actor;
  final GameScreen screen;
}
