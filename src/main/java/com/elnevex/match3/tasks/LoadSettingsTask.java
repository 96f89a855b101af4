package com.elnevex.match3.tasks;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

/**
 * 启动时加载设置
 *
 * Runs first on the splash screen, which queues the music: the saved music choice is applied
 * before the loading screen starts the first track.
 */
public final class LoadSettingsTask implements Runnable {

    @Override
    public void run() {
        Gdx.app.log(GameConstants.logTag,"loadSettings()");
        try {
            SoundUtils.musicEnabled = PreferencesHelper.getInstance().getBoolean(GameConfig.musicOnKey, true);
        } catch (Exception e) {
            Gdx.app.error(GameConstants.logTag,"loadSettings() - error,e=" + e.getMessage(),e);
        }
    }
}
