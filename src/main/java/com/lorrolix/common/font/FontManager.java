package com.lorrolix.common.font;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.utils.AssetLoader;

/**
 * Labels for text that arrives at run time (names, chat) and for named styles. A style uses the
 * font file of its name when there is one; everything else uses the dynamic font, libGDX's own
 * bitmap font, which holds a fixed set of glyphs.
 */
public final class FontManager {
    private static final ObjectMap<String, FontStyle> styles = new ObjectMap<String, FontStyle>();
    private static BitmapFont dynamicFont;

    public static void registerStyle(String name, FontStyle style) {
        styles.put(name, style);
    }

    public static FontLabel createLabel(String text, Color color) {
        return new FontLabel(text, new Label.LabelStyle(getDynamicFont(), color));
    }

    /**
     * A label in a registered style; an unknown style gives white text.
     */
    public static FontLabel createLabel(String style, String text) {
        FontStyle fontStyle = styles.get(style);
        Color color = fontStyle == null ? Color.WHITE : fontStyle.fontColor;
        BitmapFont font;
        if (Gdx.files.internal(GameConfig.fontPath + style + ".fnt").exists()) {
            font = AssetLoader.getInstance().load(style, BitmapFont.class);
        } else {
            font = getDynamicFont();
        }
        return new FontLabel(text, new Label.LabelStyle(font, color));
    }

    /**
     * Makes the characters of text drawable. The dynamic font's glyphs are fixed, so characters it
     * lacks are left out when drawn.
     */
    public static void addChars(String text) {
    }

    public static void disposeAll() {
        if (dynamicFont != null) {
            dynamicFont.dispose();
            dynamicFont = null;
        }
        styles.clear();
    }

    private static BitmapFont getDynamicFont() {
        if (dynamicFont == null) {
            dynamicFont = new BitmapFont();
        }
        return dynamicFont;
    }
}
