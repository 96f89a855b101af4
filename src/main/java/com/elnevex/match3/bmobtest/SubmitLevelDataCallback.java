/*
 * Result callback for the level-data submit that logs a success line under the game's log tag
 * without inspecting the result.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.match3.GameConstants;

final class SubmitLevelDataCallback
  implements ResultCallback
{
  SubmitLevelDataCallback(GameScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void onResult(OperationResult result)
  {
    Gdx.app.log(GameConstants.logTag, "submit levelData success");
  }
  
  final GameScreen screen;
}
