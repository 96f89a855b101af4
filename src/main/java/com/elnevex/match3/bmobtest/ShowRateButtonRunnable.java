/*
 * Runs at the end of the settings menu's opening animation and only then makes grayBg visible.
 */
package com.elnevex.match3.bmobtest;

final class ShowRateButtonRunnable implements Runnable {
    final MenuToggleListener toggleListener;

    ShowRateButtonRunnable(MenuToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public final void run() {
        toggleListener.gameScreen.grayBg.setVisible(true);
    }
}
