package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.util.zip.Deflater;

/**
 * Saves the lower-left width x height pixels of the frame buffer as a PNG in local storage.
 */
public final class ScreenshotUtils {
    /**
     * @return the absolute path of the written file.
     */
    public static String capture(int width, int height, String fileName) {
        Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, width, height);
        FileHandle file = Gdx.files.local(fileName);
        PixmapIO.writePNG(file, pixmap, Deflater.DEFAULT_COMPRESSION, true);
        pixmap.dispose();
        return file.file().getAbsolutePath();
    }
}
