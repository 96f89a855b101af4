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
    // Waits until the board controller is idle before reporting, via NoMoreMovesRunnable.
    screen.board.controller.runWhenIdle(new NoMoreMovesRunnable(this, levelData));
  }
  
  private final LevelProgress levelData;
  final GameScreen screen;
}
