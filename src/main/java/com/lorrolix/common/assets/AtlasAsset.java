/*
 * Loads a TextureAtlas in the AssetManager's two steps. getDependencies parses the atlas file and
 * asks for each page as a texture with that page's format, mipmap and filter settings. load runs
 * after those textures are in, attaches them and builds the atlas. The parsed data is held in the
 * loader between the two calls.
 */
package com.lorrolix.common.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * A texture atlas loaded through AssetLoader's AssetManager; its page textures are loaded by the
 * manager as dependencies.
 */
public class AtlasAsset extends TextureAtlas {

    public AtlasAsset(TextureAtlasData data) {
        super(data);
    }

    /**
     * Reads the atlas file, queues its pages as textures, then builds the atlas on them.
     */
    public static class Loader extends SynchronousAssetLoader<AtlasAsset, AssetLoaderParameters<AtlasAsset>> {
        /**
         * Set by getDependencies and consumed by load, so the two must run in that order for the
         * same file.
         */
        private TextureAtlasData data;

        public Loader(FileHandleResolver resolver) {
            super(resolver);
        }

        @Override
        public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<AtlasAsset> parameter) {
            data = new TextureAtlasData(file, file.parent(), false);
            Array<AssetDescriptor> pages = new Array<AssetDescriptor>();
            for (TextureAtlasData.Page page : data.getPages()) {
                TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
                textureParameter.format = page.format;
                textureParameter.genMipMaps = page.useMipMaps;
                textureParameter.minFilter = page.minFilter;
                textureParameter.magFilter = page.magFilter;
                pages.add(new AssetDescriptor<Texture>(page.textureFile, Texture.class, textureParameter));
            }
            return pages;
        }

        @Override
        public AtlasAsset load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<AtlasAsset> parameter) {
            for (TextureAtlasData.Page page : data.getPages()) {
                // The manager stores textures under paths with forward slashes, so the page path
                // is converted to find it.
                page.texture = manager.get(page.textureFile.path().replace('\\', '/'), Texture.class);
            }
            AtlasAsset atlas = new AtlasAsset(data);
            // Cleared so the parsed data is not kept alive after the atlas is built.
            data = null;
            return atlas;
        }
    }
}
