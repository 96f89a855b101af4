/*
 * Click listener that calls the test screen's getBmobUserByChannalUserId, then passes the click on
 * to ClickListener's default handling.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GetBmobUserByChannalListener
  extends ClickListener
{
  GetBmobUserByChannalListener(BmobTestScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    screen.getBmobUserByChannalUserId();
    super.clicked(event, x, y);
  }
  
  final BmobTestScreen screen;
}
