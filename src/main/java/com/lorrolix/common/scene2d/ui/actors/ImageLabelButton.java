/*
 * Button built from an image with a label centred over it, sized to the image. Its one input
 * listener swaps the image's drawable while pressed, or, when no pressed drawable is given, tints
 * image and label grey.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class ImageLabelButton extends Group
{
    protected Image image;
    protected Label label;

    public ImageLabelButton(Drawable normalImg, Drawable pressedImg, BitmapFont labelFont, String text, Color labelColor, float width, float height)
    {
        this(normalImg, pressedImg, new Label(text, new Label.LabelStyle(labelFont, labelColor)), width, height);
    }

    private ImageLabelButton(Drawable normalImg, Drawable pressedImg, Label label, float width, float height)
    {
        this.image = new Image(normalImg);
        // A non-positive width or height keeps the size the Image took from its drawable.
        if ((width > 0.0F) && (height > 0.0F))
            this.image.setSize(width, height);
        setSize(this.image.getWidth(), this.image.getHeight());
        this.image.setPosition(getWidth() / 2.0F - this.image.getWidth() / 2.0F, getHeight() / 2.0F - this.image.getHeight() / 2.0F);
        this.label = label;
        // Centres by preferred size: a 200x80 button with a 120x30 label places it at (40,25), and
        // a label wider than the button gets a negative x.
        this.label.setPosition(getWidth() / 2.0F - this.label.getPrefWidth() / 2.0F, getHeight() / 2.0F - this.label.getPrefHeight() / 2.0F);
        addActor(this.image);
        addActor(this.label);
        if (pressedImg != null)
            addListener(new PressDrawableListener(this, pressedImg, normalImg));
        else
            addListener(new PressColorListener(this));
    }

    public final Image getImage() {
        return this.image;
    }

    public final void setLabel(Label label)
    {
        // The old label is detached before the new one is centred and added, so only one label is
        // shown.
        this.label.remove();
        this.label = label;
        label.setPosition(getWidth() / 2.0F - label.getPrefWidth() / 2.0F, getHeight() / 2.0F - label.getPrefHeight() / 2.0F);
        addActor(label);
    }

    public final void setText(String text)
    {
        this.label.setText(text);
        // Re-centres because the new text changes the preferred width.
        this.label.setPosition(getWidth() / 2.0F - this.label.getPrefWidth() / 2.0F, getHeight() / 2.0F - this.label.getPrefHeight() / 2.0F);
    }


}
