/*
 * init sets up, once per JVM, a headless application, a GL proxy that returns default values, and
 * an Audio proxy whose Sound and Music objects log play and stop. It then writes fixture assets
 * into a new folder under the working directory: a texture atlas with two regions, a bitmap font
 * copied from libGDX's classpath, and empty sound and music files. A shutdown hook deletes that
 * folder and the settings file, because no teardown runs.
 */
package com.lorrolix.common;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One headless application for the common tests, with GL mocked, audio recorded, and fixture
 * assets in a temporary folder of the working directory (so internal paths reach it).
 */
public final class GdxTestSupport {
    /** "play sound.a", "stop music.b", ... in call order. */
    public static final List<String> audioCalls = Collections.synchronizedList(new ArrayList<String>());
    /** Internal path of the fixture folder. */
    public static String dir;

    public static synchronized void init() throws Exception {
        // A non-null dir means setup has already run, so later calls return at once; synchronized
        // keeps concurrent first calls from running it twice.
        if (dir != null) {
            return;
        }
        // A unique prefix per run; the settings file deleted at shutdown is named from it.
        GameConfig.resourcePrefix = "commonTest" + System.nanoTime();
        // Its constructor assigns Gdx's globals, such as Gdx.files, which the code below uses.
        new HeadlessApplication(new ApplicationAdapter() {
        });
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return defaultValue(method.getReturnType());
                    }
                });
        Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class[]{Audio.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // The first argument of newSound and newMusic is the file; "sound.a.wav" gives
                // "sound.a".
                final String name = ((FileHandle) args[0]).nameWithoutExtension();
                Class<?> type = method.getReturnType();
                // The returned object implements whatever interface the factory method declares.
                return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Only play and stop are logged, e.g. "play sound.a"; every other call
                        // just returns a default.
                        if (method.getName().equals("play") || method.getName().equals("stop")) {
                            audioCalls.add(method.getName() + " " + name);
                        }
                        return defaultValue(method.getReturnType());
                    }
                });
            }
        });
        // Created inside the working directory so that relative local and internal paths beginning
        // with dir resolve into it.
        final File root = Files.createTempDirectory(Paths.get("").toAbsolutePath(), "common-test").toFile();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                new FileHandle(root).deleteDirectory();
                Gdx.files.external(".prefs/" + GameConfig.resourcePrefix + GameConfig.gameSettingKey).delete();
            }
        });
        // Only the folder's name is kept, because paths are built relative to the working
        // directory.
        dir = root.getName();

        // A blank 8×8 page; the atlas cuts it into two 4×3 regions, "up" at x 0 and "down" at x 4.
        Pixmap pixmap = new Pixmap(8, 8, Pixmap.Format.RGBA8888);
        PixmapIO.writePNG(Gdx.files.local(dir + "/image/menu.png"), pixmap);
        pixmap.dispose();
        Gdx.files.local(dir + "/image/menu.atlas").writeString("menu.png\nsize: 8,8\nformat: RGBA8888\n"
                + "filter: Nearest,Nearest\nrepeat: none\n" + region("up", 0) + region("down", 4), false);
        // The font's page image keeps its own name because the .fnt file refers to it by that
        // name.
        Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.fnt").copyTo(Gdx.files.local(dir + "/fnt/size32.fnt"));
        Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.png").copyTo(Gdx.files.local(dir + "/fnt/lsans-15.png"));
        for (String name : new String[]{"sound/sound.a.wav", "sound/sound.b.ogg", "sound/notes.txt", "music/music.a.wav", "music/music.b.wav"}) {
            // Zero-byte files; the proxied Audio never reads them.
            Gdx.files.local(dir + "/" + name).writeString("", false);
        }
    }

    private static String region(String name, int x) {
        // One region entry in libGDX's text atlas format, 4×3 at (x, 0) with no rotation or
        // offset.
        return name + "\n  rotate: false\n  xy: " + x + ", 0\n  size: 4, 3\n  orig: 4, 3\n  offset: 0, 0\n  index: -1\n";
    }

    /**
     * Zero or false for the listed primitives and an empty String; every other type, void
     * included, gets null.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == String.class) {
            return "";
        }
        return null;
    }
}
