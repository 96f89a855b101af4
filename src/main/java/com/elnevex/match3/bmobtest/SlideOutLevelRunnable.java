/*
 * Runs after the failure dialog has slid away: hides it, preselects the current level on the
 * level-select screen and switches the game to that screen.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.GameHolder;
import com.elnevex.match3.MatchGame;

final class SlideOutLevelRunnable
  implements Runnable
{
  SlideOutLevelRunnable(SlideOutLevelClickListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    owner.screen.failureDialog.setVisible(false);
    MatchGame game = (MatchGame)GameHolder.getGame();
    game.levelSelectScreen.setSelectedLevel(owner.screen.currentLevel);
    game.setScreen(game.levelSelectScreen);
  }
  
  final SlideOutLevelClickListener owner;
}
