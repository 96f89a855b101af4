/*
 * Plays the "sound.nomore.moves" sound, consumes the addTimes booster from the screen's booster
 * bar if it exists, then resets the board's finished state and re-enables input.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.animation.effects.BoosterItem;
import com.elnevex.match3.core.enums.BoosterType;

final class AddTimesBoosterRunnable
  implements Runnable
{
  AddTimesBoosterRunnable(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void run()
  {
    SoundUtils.playSound("sound.nomore.moves");
    BoosterItem addTimesBooster = screen.boosterBar.getBooster(BoosterType.addTimes);
    // A missing booster is skipped, and the board is still reset.
    if (addTimesBooster != null) {
      addTimesBooster.consume(false);
    }
    screen.board.resetFinished();
    screen.board.setInputEnabled(true);
  }
  
  final GameScreen screen;
}
