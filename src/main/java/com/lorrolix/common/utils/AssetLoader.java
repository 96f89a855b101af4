package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.assets.AtlasAsset;

/**
 * One AssetManager for the whole game. Every queued file is known by its short name, the file name
 * without its last extension ("image/menu.atlas" is "menu", "sound/sound.button.click.wav" is
 * "sound.button.click").
 */
public final class AssetLoader {
    private static final String[] AUDIO = {"wav", "ogg", "mp3"};
    private static AssetLoader instance;
    private final AssetManager assetManager;
    private final ObjectMap<String, String> paths = new ObjectMap<String, String>();

    private AssetLoader() {
        assetManager = new AssetManager();
        assetManager.setLoader(AtlasAsset.class, new AtlasAsset.Loader(new InternalFileHandleResolver()));
    }

    public static synchronized AssetLoader getInstance() {
        if (instance == null) {
            instance = new AssetLoader();
        }
        return instance;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    /**
     * Queues the atlas path + ".atlas", e.g. "image/menu" queues "image/menu.atlas".
     */
    public void loadAtlas(String path) {
        queue(path.substring(path.lastIndexOf('/') + 1), path + ".atlas", AtlasAsset.class, null);
    }

    public void loadFonts(String dir) {
        loadFolder(dir, BitmapFont.class, null, "fnt");
    }

    public void loadParticles(String dir) {
        ParticleEffectLoader.ParticleEffectParameter parameter = new ParticleEffectLoader.ParticleEffectParameter();
        parameter.imagesDir = Gdx.files.internal(dir);
        loadFolder(dir, ParticleEffect.class, parameter, "p");
    }

    public void loadSounds(String dir) {
        loadFolder(dir, Sound.class, null, AUDIO);
    }

    public void loadMusic(String dir) {
        loadFolder(dir, Music.class, null, AUDIO);
    }

    /**
     * The asset with this short name, loaded now if it is still queued. A name never queued is taken
     * as an atlas in GameConfig.imagePath, a font in GameConfig.fontPath, else as a file path.
     */
    public <T> T load(String name, Class<T> type) {
        String path = paths.get(name);
        if (path == null) {
            if (type == AtlasAsset.class || type == TextureAtlas.class) {
                path = GameConfig.imagePath + name + ".atlas";
            } else if (type == BitmapFont.class) {
                path = GameConfig.fontPath + name + ".fnt";
            } else {
                path = name;
            }
            queue(name, path, type, null);
        }
        if (!assetManager.isLoaded(path, type)) {
            assetManager.finishLoadingAsset(path);
        }
        return assetManager.get(path, type);
    }

    /**
     * The loaded asset with this short name; throws if it is not loaded.
     */
    public <T> T get(String name, Class<T> type) {
        String path = paths.get(name);
        return assetManager.get(path == null ? name : path, type);
    }

    public static synchronized void unloadAll() {
        if (instance != null) {
            instance.assetManager.clear();
            instance.paths.clear();
        }
    }

    private <T> void loadFolder(String dir, Class<T> type, AssetLoaderParameters<T> parameter, String... extensions) {
        for (FileHandle file : Gdx.files.internal(dir).list()) {
            for (String extension : extensions) {
                if (extension.equalsIgnoreCase(file.extension())) {
                    queue(file.nameWithoutExtension(), file.path(), type, parameter);
                }
            }
        }
    }

    private <T> void queue(String name, String path, Class<T> type, AssetLoaderParameters<T> parameter) {
        paths.put(name, path);
        assetManager.load(path, type, parameter);
    }
}
