/*
 * A plain scene2d Label with nothing added, built by FontManager's createLabel methods.
 */
package com.lorrolix.common.font;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label made by FontManager.
 */
public class FontLabel extends Label {
    public FontLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
