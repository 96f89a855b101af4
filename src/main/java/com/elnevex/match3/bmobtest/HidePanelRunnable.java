/*
 * Final step of the settings menu's closing animation: it hides settingMenu only once the menu has
 * scaled down to 0.
 */
package com.elnevex.match3.bmobtest;

final class HidePanelRunnable implements Runnable {
    final MenuToggleListener toggleListener;

    HidePanelRunnable(MenuToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public final void run() {
        toggleListener.gameScreen.settingMenu.setVisible(false);
    }
}
