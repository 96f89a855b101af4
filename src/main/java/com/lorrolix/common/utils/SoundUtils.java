package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectSet;
import com.lorrolix.common.GameConfig;

/**
 * Plays the sounds and music that AssetLoader loaded, by key (the file name without its last
 * extension, e.g. "sound.button.click"). The loading tasks set the two switches from the saved
 * settings; saveSettings() stores them. Only one music track plays at a time.
 */
public final class SoundUtils {
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    private static String currentMusic;
    private static final ObjectSet<String> missing = new ObjectSet<String>();

    /**
     * Plays the sound once while sound is on. An unknown key is logged once and then ignored.
     */
    public static void playSound(String key) {
        if (!soundEnabled || missing.contains(key)) {
            return;
        }
        try {
            AssetLoader.getInstance().get(key, Sound.class).play();
        } catch (GdxRuntimeException e) {
            missing.add(key);
            Gdx.app.error("lorrolix-common", "playSound() - no such sound,key=" + key);
        }
    }

    /**
     * Makes key the current track, stopping another one, and loops it while music is on.
     */
    public static void playMusic(String key) {
        if (currentMusic != null && !currentMusic.equals(key)) {
            stopMusic(currentMusic);
        }
        currentMusic = key;
        if (musicEnabled) {
            Music music = findMusic(key);
            if (music != null && !music.isPlaying()) {
                music.setLooping(true);
                music.play();
            }
        }
    }

    public static void stopMusic(String key) {
        Music music = findMusic(key);
        if (music != null) {
            music.stop();
        }
        if (key.equals(currentMusic)) {
            currentMusic = null;
        }
    }

    /**
     * Saves both switches and stops the current track when music is off.
     */
    public static void saveSettings() {
        PreferencesHelper.getInstance().putBoolean(GameConfig.soundOnKey, soundEnabled, false);
        PreferencesHelper.getInstance().putBoolean(GameConfig.musicOnKey, musicEnabled, true);
        if (!musicEnabled && currentMusic != null) {
            Music music = findMusic(currentMusic);
            if (music != null) {
                music.stop();
            }
        }
    }

    private static Music findMusic(String key) {
        if (missing.contains(key)) {
            return null;
        }
        try {
            return AssetLoader.getInstance().get(key, Music.class);
        } catch (GdxRuntimeException e) {
            missing.add(key);
            Gdx.app.error("lorrolix-common", "playMusic() - no such music,key=" + key);
            return null;
        }
    }
}
