/*
 * Hides the menu screen's settings panel; SettingBackgroundListener queues it as the last step of
 * the panel's shrink animation.
 */
package com.elnevex.match3.bmobtest;

final class CloseSettingTask implements Runnable {
    final SettingBackgroundListener listener;

    CloseSettingTask(SettingBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.menuScreen.settingPanel.setVisible(false);
    }
}
