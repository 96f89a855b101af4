package com.elnevex.match3.bmobtest;

final class HideOverlayRunnable
  implements Runnable
{
  HideOverlayRunnable(HideOverlayClickListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    // Runs after the shrink ends, so hiding waits for zero scale.
    owner.screen.settingMenu.setVisible(false);
    GameScreen.access$1900(owner.screen);
  }
  
  final HideOverlayClickListener owner;
}
