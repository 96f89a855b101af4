/*
 * Resumes the level by setting paused to 0 and restarting levelTimer if there is one, then opens
 * the rating page URL from the online config.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.utils.OnlineConfigUtil;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class RateClickRunnable implements Runnable {
    final GameScreen gameScreen;

    RateClickRunnable(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        SoundUtils.playSound("sound.button.click");

        gameScreen.paused = 0;
        if (gameScreen.levelTimer != null) {
            gameScreen.levelTimer.start();
        }

        String url = OnlineConfigUtil.getValue("RATE_PAGE_URL");
        // The page is opened only when the "RATE_PAGE_URL" value is non-null and non-empty.
        if (url != null && !"".equals(url)) {
            Gdx.net.openURI(OnlineConfigUtil.getValue("RATE_PAGE_URL"));
            // "comment" is set to 1 only when a URL was actually opened.
            PreferencesHelper.getInstance().putInteger("comment", 1);
        }
    }
}
