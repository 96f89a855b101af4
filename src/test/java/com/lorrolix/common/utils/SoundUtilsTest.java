/*
 * Checks that SoundUtils plays sounds and music only while the matching setting is on, that it
 * keeps at most one music track playing, and that saveSettings stores the music setting in
 * preferences. GdxTestSupport.audioCalls records each play and stop in order, so the tests compare
 * that list with the calls they expect.
 */
package com.lorrolix.common.utils;

import com.lorrolix.common.GameConfig;
import com.lorrolix.common.GdxTestSupport;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class SoundUtilsTest {
    @BeforeClass
    public static void setUp() throws Exception {
        GdxTestSupport.init();
        AssetLoader.getInstance().loadSounds(GdxTestSupport.dir + "/sound/");
        AssetLoader.getInstance().loadMusic(GdxTestSupport.dir + "/music/");
        AssetLoader.getInstance().getAssetManager().finishLoading();
    }

    @Test
    public void soundKeyPlaysOnlyWhileSoundIsOn() {
        // The recorded list is shared by all tests, so it is cleared to hold only this test's
        // calls.
        GdxTestSupport.audioCalls.clear();
        SoundUtils.soundEnabled = true;
        SoundUtils.playSound("sound.a");
        // An unknown key records nothing and does not throw.
        SoundUtils.playSound("sound.unknown");
        SoundUtils.soundEnabled = false;
        SoundUtils.playSound("sound.b");
        assertEquals(Arrays.asList("play sound.a"), GdxTestSupport.audioCalls);
    }

    @Test
    public void oneMusicTrackAtATimeAndNoneWhileMusicIsOff() {
        GdxTestSupport.audioCalls.clear();
        SoundUtils.musicEnabled = true;
        SoundUtils.playMusic("music.a");
        SoundUtils.playMusic("music.b");
        SoundUtils.musicEnabled = false;
        SoundUtils.saveSettings();
        SoundUtils.playMusic("music.a");
        // Playing music.b stops music.a first. After music is turned off, only stops are recorded
        // and music.a is not played again.
        assertEquals(Arrays.asList("play music.a", "stop music.a", "play music.b", "stop music.b", "stop music.b"),
                GdxTestSupport.audioCalls);
        // The default of true means a false result can only come from the value that saveSettings
        // wrote.
        assertFalse(PreferencesHelper.getInstance().getBoolean(GameConfig.musicOnKey, true));
        SoundUtils.stopMusic("music.a");
    }
}
