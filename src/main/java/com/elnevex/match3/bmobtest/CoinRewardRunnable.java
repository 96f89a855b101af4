/*
 * Plays the coin reward sound and spawns twenty coin images at the target actor's stage position,
 * which fly one after another toward a fixed stage point. Each coin ends with a CoinRemoveRunnable
 * that updates the header bar and removes the image.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.scene2d.actions.FlyToAction;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.utils.PlayerData;

final class CoinRewardRunnable
  implements Runnable
{
  CoinRewardRunnable(GameScreen screen, Actor target, int amount, int index)
  {
    owner = screen;
    this.target = target;
    this.amount = amount;
    this.index = index;
  }
  
  @Override
  public final void run()
  {
    SoundUtils.playSound("sound.reward.coin");
    for (int i = 0; i < 20; i++)
    {
      Image image = SceneUtils.createImage("game/coin");
      image.setSize(target.getWidth(), target.getHeight());
      Vector2 v = new Vector2();
      // Converts the zero vector, the target's local origin, into stage coordinates in place.
      target.localToStageCoordinates(v);
      image.setPosition(v.x, v.y);
      owner.stage.addActor(image);
      FlyToAction frameAction = new FlyToAction(420.0F, 1210.0F, 0.3F, 0.15F, true);
      frameAction.setInterpolation(Interpolation.exp5);
      // The delay is i*0.05 s, so coin 0 leaves at once and coin 19 leaves after 0.95 s.
      image.addAction(Actions.sequence(Actions.delay(i * 0.05F), frameAction, 
        Actions.run(new CoinRemoveRunnable(this, index, image))));
    }
    // The amount is credited here, before any coin animation has finished.
    PlayerData.setCoins(PlayerData.getCoins() + amount);
  }
  
  private final Actor target;
  private final int amount;
  final GameScreen owner;
  private final int index;
}
