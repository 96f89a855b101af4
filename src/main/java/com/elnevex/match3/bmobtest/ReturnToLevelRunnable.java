/*
 * Switches the game to the level-select screen with the owner screen's current level preselected;
 * RemoveAndRestartClickListener hands it to showLevelStart.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.GameHolder;
import com.elnevex.match3.MatchGame;

final class ReturnToLevelRunnable
  implements Runnable
{
  ReturnToLevelRunnable(RemoveAndRestartClickListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    MatchGame game = (MatchGame)GameHolder.getGame();
    game.levelSelectScreen.setSelectedLevel(owner.screen.currentLevel);
    game.setScreen(game.levelSelectScreen);
  }
  
  final RemoveAndRestartClickListener owner;
}
