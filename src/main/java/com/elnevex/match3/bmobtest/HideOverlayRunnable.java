/*
 * Runs at the end of the settings-menu close animation: hides the menu and resumes the level on
 * its screen.
 */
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
    owner.screen.settingMenu.setVisible(false);
    owner.screen.resumeLevel();
  }
  
  final HideOverlayClickListener owner;
}
