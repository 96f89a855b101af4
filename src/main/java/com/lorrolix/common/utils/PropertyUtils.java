/*
 * Checks that the internal file exists, reads it as UTF-8 text into a new Properties and closes
 * the reader whether or not the read succeeded.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Reads a properties file from the internal assets. A missing or unreadable file gives empty
 * properties.
 */
public final class PropertyUtils {
    public static Properties load(String path) {
        Properties properties = new Properties();
        FileHandle file = Gdx.files.internal(path);
        if (file.exists()) {
            // Reading through a UTF-8 Reader keeps non-Latin values intact, where
            // Properties.load(InputStream) would read ISO-8859-1.
            Reader reader = file.reader("UTF-8");
            try {
                properties.load(reader);
            } catch (IOException e) {
                Gdx.app.error("lorrolix-common", "PropertyUtils.load() - error,path=" + path, e);
            } finally {
                StreamUtils.closeQuietly(reader);
            }
        }
        return properties;
    }
}
