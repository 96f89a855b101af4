/*
 * Plays the out-of-moves sound and reports a failed result, with the stored level progress, to the
 * owner's game screen through onResult(false, ...).
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.entity.LevelProgress;

final class NoMoreMovesRunnable
  implements Runnable
{
  NoMoreMovesRunnable(SubmitThenShowRunnable owner, LevelProgress levelData)
  {
    this.owner = owner;
    this.levelData = levelData;
  }
  
  @Override
  public final void run()
  {
    SoundUtils.playSound("sound.nomore.moves");
    owner.screen.onResult(false, levelData);
  }
  
  private final LevelProgress levelData;
  final SubmitThenShowRunnable owner;
}
