/*
 * Checks the AssetLoader singleton: queuing a folder of sounds takes only its audio files, and
 * loaded assets, atlas regions and fonts can be looked up by short names instead of file paths.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lorrolix.common.GdxTestSupport;
import com.lorrolix.common.assets.AtlasAsset;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class AssetLoaderTest {
    @BeforeClass
    public static void setUp() throws Exception {
        GdxTestSupport.init();
    }

    @Test
    public void folderLoadQueuesEveryFileOfItsKind() {
        AssetLoader loader = AssetLoader.getInstance();
        // The loader is a shared singleton, so the queue may already hold assets; the test counts
        // only what this call adds.
        int before = loader.getAssetManager().getQueuedAssets();
        loader.loadSounds(GdxTestSupport.dir + "/sound/");
        // The sound folder holds two audio files and notes.txt, so only two entries may be added.
        assertEquals("two audio files, the text file left out", before + 2, loader.getAssetManager().getQueuedAssets());
        loader.getAssetManager().finishLoading();
        assertNotNull(loader.get("sound.a", Sound.class));
        assertNotNull(loader.get("sound.b", Sound.class));
        assertFalse(loader.getAssetManager().isLoaded(GdxTestSupport.dir + "/sound/notes.txt"));
    }

    @Test
    public void atlasRegionResolvesByShortName() {
        AssetLoader.getInstance().loadAtlas(GdxTestSupport.dir + "/image/menu");
        AssetLoader.getInstance().loadFonts(GdxTestSupport.dir + "/fnt/");
        // The atlas is looked up by the short name "menu", not by the path it was loaded from.
        assertTrue(AssetLoader.getInstance().load("menu", AtlasAsset.class) instanceof AtlasAsset);
        TextureRegion down = SceneUtils.findRegion("menu/down");
        assertEquals(4, down.getRegionX());
        assertEquals(3, down.getRegionHeight());
        // An unknown region gives null here, while UiLoader turns the same miss into an error that
        // names the region.
        assertNull(SceneUtils.findRegion("menu/nope"));
        assertNotNull(AssetLoader.getInstance().load("size32", BitmapFont.class));
    }
}
