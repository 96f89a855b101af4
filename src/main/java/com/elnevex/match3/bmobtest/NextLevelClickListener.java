/*
 * Moves from the success dialog to level selection with the next level preselected: hides the
 * dialog, computes the next level number and switches to the level-select screen.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.utils.PlayerData;

final class NextLevelClickListener
  extends ClickListener
{
  NextLevelClickListener(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    SoundUtils.playSound("sound.button.click");
    screen.successDialog.setVisible(false);
    
    // wraps around to the first level after the last one
    int nextLevel = screen.currentLevel + 1;
    if (nextLevel > GameConstants.levelCount) {
      nextLevel = 1;
    }
    MatchGame game = (MatchGame)GameHolder.getGame();
    game.levelSelectScreen.setSelectedLevel(nextLevel);
    // setReturning is called only when the player's unlocked level equals the level just played
    // and that level is not flagged as the last one.
    if ((PlayerData.getUnlockedLevel() == screen.currentLevel) && (!screen.isLastLevel)) {
      game.levelSelectScreen.setReturning();
    }
    game.setScreen(game.levelSelectScreen);
    
    super.clicked(event, x, y);
  }
  
  final GameScreen screen;
}
