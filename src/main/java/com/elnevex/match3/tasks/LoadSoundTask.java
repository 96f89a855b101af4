package com.elnevex.match3.tasks;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

/**
 * 加载声音设置
 *
 * Runs once the sounds have loaded: the saved sound and music choices ("soundOn"/"musicOn",
 * both on by default) become SoundUtils' flags.
 */
public final class LoadSoundTask implements Runnable {

    @Override
    public void run() {
        Gdx.app.log(GameConstants.logTag,"loadSound()");
        try {
            SoundUtils.soundEnabled = PreferencesHelper.getInstance().getBoolean(GameConfig.soundOnKey, true);
            SoundUtils.musicEnabled = PreferencesHelper.getInstance().getBoolean(GameConfig.musicOnKey, true);
        } catch (Exception e) {
            Gdx.app.error(GameConstants.logTag,"loadSound() - error,e=" + e.getMessage(),e);
        }
    }
}
