/*
 * Loads four UI definition files in a fixed order inside one try block, so a failure skips every
 * file after it. The exception is logged and not rethrown.
 */
package com.elnevex.match3.loading;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.uiediter.UiLoader;
import com.elnevex.match3.GameConstants;

/**
 * 加载界面
 *
 */
public final class LoadUiTask implements Runnable {
    @Override
    public void run() {
        Gdx.app.log(GameConstants.logTag,"loadUI()");
        try {
            UiLoader.load("ui/common/common_ui.xml");
            UiLoader.load("ui/common/common_ui_2.xml");
            UiLoader.load("ui/common/common_ui_3.xml");
            UiLoader.load("ui/common/component.xml");
        } catch (Exception e) {
            Gdx.app.error(GameConstants.logTag,"loadOnlineConfigs() - error,e=" + e.getMessage(),e);
        }
    }
}
