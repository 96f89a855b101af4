/*
 * Holds one libGDX Preferences store for the game's settings, created lazily behind a synchronized
 * getInstance(). Reads pass straight through with the caller's default. putInteger writes to
 * storage at once, while putBoolean lets the caller choose, so several booleans can go out in one
 * flush.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.lorrolix.common.GameConfig;

/**
 * The game's settings, kept in the preferences named resourcePrefix + gameSettingKey. The name is
 * taken on first use, after the game has set its prefix.
 */
public final class PreferencesHelper {
    private static PreferencesHelper instance;
    private final Preferences preferences;

    private PreferencesHelper() {
        preferences = Gdx.app.getPreferences(GameConfig.resourcePrefix + GameConfig.gameSettingKey);
    }

    public static synchronized PreferencesHelper getInstance() {
        if (instance == null) {
            instance = new PreferencesHelper();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * A key never stored reads as 0, libGDX's default for this overload.
     */
    public int getInteger(String key) {
        return preferences.getInteger(key);
    }

    public int getInteger(String key, int defValue) {
        return preferences.getInteger(key, defValue);
    }

    /**
     * SoundUtils.saveSettings passes false for the first switch and true for the second, so one
     * flush writes both.
     */
    public void putBoolean(String key, boolean value, boolean flush) {
        preferences.putBoolean(key, value);
        if (flush) {
            preferences.flush();
        }
    }

    public void putInteger(String key, int value) {
        preferences.putInteger(key, value);
        preferences.flush();
    }
}
