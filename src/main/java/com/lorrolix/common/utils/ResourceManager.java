package com.lorrolix.common.utils;

/**
 * Shared resources outside AssetLoader. The game keeps all of its resources in AssetLoader, so
 * there is nothing of its own to release.
 */
public final class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();

    public static ResourceManager getInstance() {
        return instance;
    }

    public void dispose() {
    }
}
