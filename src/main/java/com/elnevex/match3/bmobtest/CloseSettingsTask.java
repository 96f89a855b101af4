/*
 * Hides the menu screen's settings panel once MenuSettingsToggleListener's closing scale animation
 * has finished, so the panel at scale zero stops drawing and receiving clicks.
 */
package com.elnevex.match3.bmobtest;

final class CloseSettingsTask implements Runnable {
    final MenuSettingsToggleListener settingsToggleListener;

    CloseSettingsTask(MenuSettingsToggleListener settingsToggleListener) {
        this.settingsToggleListener = settingsToggleListener;
    }

    @Override
    public final void run() {
        this.settingsToggleListener.menuScreen.settingPanel.setVisible(false);
    }
}
