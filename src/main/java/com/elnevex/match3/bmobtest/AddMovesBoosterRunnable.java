/*
 * Plays the "sound.nomore.moves" sound, consumes the addMoves booster from the screen's booster
 * bar if it exists, then resets the board's finished state and re-enables input.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.animation.effects.BoosterItem;
import com.elnevex.match3.core.enums.BoosterType;

final class AddMovesBoosterRunnable
  implements Runnable
{
  AddMovesBoosterRunnable(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void run()
  {
    SoundUtils.playSound("sound.nomore.moves");
    BoosterItem addMovesBooster = screen.boosterBar.getBooster(BoosterType.addMoves);
    // A missing booster is skipped, and the board is still reset.
    if (addMovesBooster != null) {
      addMovesBooster.consume(false);
    }
    screen.board.resetFinished();
    screen.board.setInputEnabled(true);
  }
  
  final GameScreen screen;
}
