/*
 * Opens the rate page, whose address is read from the online config key RATE_PAGE_URL.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.OnlineConfigUtil;

final class RateListener extends ClickListener {
    final MenuScreen screen;

    RateListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        String url = OnlineConfigUtil.getValue("RATE_PAGE_URL");
        // A missing or empty value makes the click do nothing beyond the base click handling.
        if (url != null && !"".equals(url)) {
            Gdx.net.openURI(url);
        }

        super.clicked(event, x, y);
    }
}
