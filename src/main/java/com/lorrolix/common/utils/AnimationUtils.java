/*
 * Reads animation definitions from an XML file into a static registry keyed by name. Each entry's
 * frames are looked up through SceneUtils, and the timing and play mode come from attributes.
 * Later lookups return the shared Animation, or wrap it in a new AnimationActor, so loadAnimations
 * must run before either.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;

/**
 * Named frame animations, read from an XML file of
 * {@code <animation name frames="atlas/region,..." frameDuration [playMode]/>} entries.
 */
public final class AnimationUtils {
    /**
     * Shared by all loaded files; loading a name again replaces its animation.
     */
    private static final ObjectMap<String, Animation<TextureRegion>> animations = new ObjectMap<String, Animation<TextureRegion>>();

    public static void loadAnimations(String path) {
        XmlReader.Element root = new XmlReader().parse(Gdx.files.internal(path));
        for (XmlReader.Element element : root.getChildrenByName("animation")) {
            String name = element.getAttribute("name");
            Array<TextureRegion> frames = new Array<TextureRegion>();
            // Frames are split on commas and trimmed, so "fx/a, fx/b" gives two frames in that
            // order.
            for (String frame : element.getAttribute("frames").split(",")) {
                TextureRegion region = SceneUtils.findRegion(frame.trim());
                if (region == null) {
                    // A missing region stops the load, and entries after this one are not read.
                    throw new GdxRuntimeException("animation " + name + ": region not found: " + frame.trim());
                }
                frames.add(region);
            }
            // The value must match a PlayMode constant name exactly, such as LOOP; anything else
            // makes valueOf throw.
            Animation.PlayMode playMode = Animation.PlayMode.valueOf(element.getAttribute("playMode", "NORMAL"));
            // The frameDuration attribute has no default, so an entry without it fails.
            animations.put(name, new Animation<TextureRegion>(element.getFloatAttribute("frameDuration"), frames, playMode));
        }
    }

    /**
     * The shared animation of this name; callers keep their own state time.
     */
    public static Animation<TextureRegion> getAnimation(String name) {
        Animation<TextureRegion> animation = animations.get(name);
        if (animation == null) {
            throw new GdxRuntimeException("animation not found: " + name);
        }
        return animation;
    }

    /**
     * A new actor that plays the animation once, then removes itself.
     */
    public static AnimationActor createAnimation(String name) {
        // Passes false, so the actor plays once.
        return createAnimation(name, false);
    }

    public static AnimationActor createAnimation(String name, boolean loop) {
        return new AnimationActor(getAnimation(name), loop);
    }
}
