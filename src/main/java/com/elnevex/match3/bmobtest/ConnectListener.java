/*
 * Handles the menu's connect button: a click while no login is running either shows a network
 * error dialog or starts a login through MenuScreen.startConnecting.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;

final class ConnectListener extends ClickListener {
    final MenuScreen menuScreen;

    ConnectListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicks during a running attempt are ignored.
        if (!this.menuScreen.connecting) {
            // With no network helper set, the check is skipped and the login is tried anyway.
            if (LorroLix.network != null && !LorroLix.network.isNetworkAvailable()) {
                this.menuScreen.showNetworkError();
            } else {
                this.menuScreen.startConnecting();
            }
        }

    }
}
