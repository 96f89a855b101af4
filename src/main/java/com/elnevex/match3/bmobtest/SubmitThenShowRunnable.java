/*
 * Holds a screen and a level progress, and when run it synchronously runs a NoMoreMovesRunnable
 * that reports a failed result to that screen.
 */
package com.elnevex.match3.bmobtest;

import com.elnevex.match3.core.entity.LevelProgress;

final class SubmitThenShowRunnable
  implements Runnable
{
  SubmitThenShowRunnable(GameScreen screen, LevelProgress levelData)
  {
    this.screen = screen;
    this.levelData = levelData;
  }
  
  @Override
  public final void run()
  {
    // Reports to the screen via NoMoreMovesRunnable.
    new NoMoreMovesRunnable(this, levelData).run();
  }
  
  private final LevelProgress levelData;
  final GameScreen screen;
}
