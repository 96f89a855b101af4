package com.lorrolix.common.font;

import com.badlogic.gdx.graphics.Color;

/**
 * A named text style: the text colour and the colour of its border.
 */
public class FontStyle {
    public final Color fontColor;
    public final Color borderColor;

    public FontStyle(Color fontColor, Color borderColor) {
        this.fontColor = fontColor;
        this.borderColor = borderColor;
    }
}
