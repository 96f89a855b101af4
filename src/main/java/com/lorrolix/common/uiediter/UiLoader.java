/*
 * Reads a layout XML file and turns it into a scene2d actor tree. load walks the root's children
 * in order: template and action entries go to the shared UiTemplates and UiActions registries, and
 * everything else becomes an actor through createActor. createActor recurses through createGroup
 * for nested groups, so UiTemplates can reuse the same path. Regions come from SceneUtils and
 * fonts from AssetLoader, so atlases and fonts must be reachable there when a layout is built.
 */
package com.lorrolix.common.uiediter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.utils.AssetLoader;
import com.lorrolix.common.utils.SceneUtils;

/**
 * Builds actors from the UI layout XML files:
 * {@code <layout width height> actors... <template name ...>...</template> <action name>...</action> </layout>}.
 * Actor elements are group, image, label, button, imagebutton and imagelabelbutton.
 */
public final class UiLoader {

    /**
     * A new Group of the layout's size holding its actors. The file's templates and actions are
     * registered with UiTemplates and UiActions.
     */
    public static Group load(String path) {
        Element root = new XmlReader().parse(Gdx.files.internal(path));
        Group group = new Group();
        // Width and height default to 0 when the root leaves them out.
        group.setSize(root.getFloatAttribute("width", 0), root.getFloatAttribute("height", 0));
        // Actors are added in document order, so a later element draws above an earlier one.
        for (int i = 0; i < root.getChildCount(); i++) {
            Element child = root.getChild(i);
            if ("template".equals(child.getName())) {
                UiTemplates.register(child.getAttribute("name"), child);
            } else if ("action".equals(child.getName())) {
                UiActions.register(child.getAttribute("name"), child);
            } else {
                group.addActor(createActor(child));
            }
        }
        return group;
    }

    /**
     * Children are built before the group's own attributes; a group keeps its default size unless
     * width or height is given.
     */
    static Group createGroup(Element element) {
        Group group = new Group();
        for (int i = 0; i < element.getChildCount(); i++) {
            group.addActor(createActor(element.getChild(i)));
        }
        applyAttributes(group, element);
        return group;
    }

    static Actor createActor(Element element) {
        String type = element.getName();
        String text = element.getAttribute("text", null);
        // The colour is parsed for every element, even when nothing uses it, so a malformed value
        // fails here.
        Color color = SceneUtils.parseColor(element.getAttribute("color", "255,255,255,1"));
        Actor actor;
        // Groups return at once: createGroup applies their attributes, and they skip the
        // text-label step below.
        if ("group".equals(type)) {
            return createGroup(element);
        } else if ("image".equals(type)) {
            actor = new Image(drawable(element, "region"));
        } else if ("label".equals(type)) {
            actor = new Label(text, new Label.LabelStyle(font(element), color));
        } else if ("button".equals(type)) {
            // Without text the button has no font and needs none; with text a TextButton is built
            // and its font attribute is required.
            if (text == null) {
                actor = new Button(new Button.ButtonStyle(drawable(element, "up"), drawable(element, "down"), null));
            } else {
                TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(drawable(element, "up"),
                        drawable(element, "down"), null, font(element));
                style.fontColor = color;
                actor = new TextButton(text, style);
            }
        } else if ("imagebutton".equals(type)) {
            ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(drawable(element, "up"),
                    drawable(element, "down"), null, drawable(element, "image"), null, null);
            actor = new ImageButton(style);
        } else if ("imagelabelbutton".equals(type)) {
            // The size is passed to the constructor, then applied again by applyAttributes with
            // the same values.
            actor = new ImageLabelButton(drawable(element, "up"), drawable(element, "down"), font(element),
                    text == null ? "" : text, color, element.getFloatAttribute("width", 0),
                    element.getFloatAttribute("height", 0));
        } else {
            throw new GdxRuntimeException("unknown ui element: " + type);
        }
        // Attributes come before the label is centred, so the label is centred against the
        // button's final size.
        applyAttributes(actor, element);
        if (actor instanceof ImageButton && text != null) {
            Label label = new Label(text, new Label.LabelStyle(font(element), color));
            SceneUtils.centerLabelInActor(label, actor);
            // The label takes no touches, so presses fall through to the button underneath.
            label.setTouchable(Touchable.disabled);
            ((ImageButton) actor).addActor(label);
        }
        return actor;
    }

    private static void applyAttributes(Actor actor, Element element) {
        actor.setName(element.getAttribute("name", null));
        // An absent width or height keeps whatever size the constructor gave the actor.
        actor.setSize(element.getFloatAttribute("width", actor.getWidth()), element.getFloatAttribute("height", actor.getHeight()));
        actor.setPosition(element.getFloatAttribute("x", 0), element.getFloatAttribute("y", 0));
        actor.setVisible(element.getBooleanAttribute("visible", true));
        // On elements with text the colour is the text's (set when built); elsewhere it tints.
        if (element.getAttribute("color", null) != null && element.getAttribute("font", null) == null) {
            actor.setColor(SceneUtils.parseColor(element.getAttribute("color")));
        }
    }

    /**
     * The drawable of the "atlas/region" in the attribute, null when the attribute is absent.
     */
    private static Drawable drawable(Element element, String attribute) {
        // An absent attribute gives a null drawable, so an omitted down or image state is simply
        // not drawn; a named region that cannot be found fails instead.
        String path = element.getAttribute(attribute, null);
        if (path == null) {
            return null;
        }
        TextureRegion region = SceneUtils.findRegion(path);
        if (region == null) {
            throw new GdxRuntimeException("region not found: " + path);
        }
        return new TextureRegionDrawable(region);
    }

    private static BitmapFont font(Element element) {
        // The font attribute is required; AssetLoader resolves the short name and loads the font
        // now if it is only queued.
        return AssetLoader.getInstance().load(element.getAttribute("font"), BitmapFont.class);
    }
}
