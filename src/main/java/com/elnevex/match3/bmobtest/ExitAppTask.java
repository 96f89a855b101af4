/*
 * Quits the application through libGDX; MenuScreen sets this task as the quit dialog's confirm
 * callback.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;

final class ExitAppTask implements Runnable {
    final MenuScreen screen;

    ExitAppTask(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        Gdx.app.exit();
    }
}
