package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class CoinRemoveRunnable
  implements Runnable
{
  CoinRemoveRunnable(CoinRewardRunnable owner, int index, Image coinImage)
  {
    this.owner = owner;
    this.index = index;
    this.coinImage = coinImage;
  }
  
  @Override
  public final void run()
  {
    // Runs as each coin lands: passes index to the header bar, then removes this image from the
    // stage.
    owner.owner.headerBar.addCoins(index);
    coinImage.remove();
  }
  
  private final int index;
  private final Image coinImage;
  final CoinRewardRunnable owner;
}
