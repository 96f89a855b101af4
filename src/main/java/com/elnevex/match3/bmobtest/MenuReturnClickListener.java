/*
 * Leaves the game screen for level selection: plays the click sound, restarts the game background
 * music, preselects the current level on the level-select screen and switches to it.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;

final class MenuReturnClickListener
  extends ClickListener
{
  MenuReturnClickListener(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    SoundUtils.playSound("sound.button.click");
    SoundUtils.playMusic("music.game.bg");
    
    // The game held by GameHolder is cast to MatchGame to reach its levelSelectScreen.
    MatchGame game = (MatchGame)GameHolder.getGame();
    game.levelSelectScreen.setSelectedLevel(screen.currentLevel);
    game.setScreen(game.levelSelectScreen);
    
    super.clicked(event, x, y);
  }
  
  final GameScreen screen;
}
