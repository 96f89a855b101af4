/*
 * Click listener for a BmobTestScreen button: each click calls saveLevelDatasAndUpdateUserInfo on
 * the screen, then ClickListener's default handling.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SaveLevelAndUserListener
  extends ClickListener
{
  SaveLevelAndUserListener(BmobTestScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    // Starts saveLevelDatasAndUpdateUserInfo on the screen before the default ClickListener
    // handling runs.
    screen.saveLevelDatasAndUpdateUserInfo();
    super.clicked(event, x, y);
  }
  
  /**
   * Set once in the constructor and never reassigned.
   */
  final BmobTestScreen screen;
}
