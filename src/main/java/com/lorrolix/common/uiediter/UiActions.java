/*
 * Keeps the named action entries that UiLoader registers while reading layouts, and turns an entry
 * into a fresh scene2d Action tree on request. The tree is built recursively: sequence and
 * parallel take all children, forever and repeat wrap their first child, and the others are leaf
 * actions read from their attributes.
 */
package com.lorrolix.common.uiediter;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * The named {@code <action>} entries of the layout files UiLoader has read.
 */
public final class UiActions {
    /**
     * Static and shared by every loaded layout; registering a name again replaces the earlier
     * entry.
     */
    private static final ObjectMap<String, Element> actions = new ObjectMap<String, Element>();

    static void register(String name, Element element) {
        actions.put(name, element);
    }

    /**
     * A new Action built from the named entry on every call.
     */
    public static Action createAction(String name) {
        Element element = actions.get(name);
        if (element == null) {
            throw new GdxRuntimeException("action not found: " + name);
        }
        // The action entry wraps one root element, so only its first child is built.
        return build(element.getChild(0));
    }

    private static Action build(Element e) {
        String type = e.getName();
        // Both attributes are read for every element; duration defaults to 0, and a missing
        // interpolation gives null.
        float duration = e.getFloatAttribute("duration", 0);
        Interpolation interpolation = interpolation(e.getAttribute("interpolation", null));
        if ("sequence".equals(type)) {
            SequenceAction sequence = Actions.sequence();
            for (int i = 0; i < e.getChildCount(); i++) {
                sequence.addAction(build(e.getChild(i)));
            }
            return sequence;
        } else if ("parallel".equals(type)) {
            ParallelAction parallel = Actions.parallel();
            for (int i = 0; i < e.getChildCount(); i++) {
                parallel.addAction(build(e.getChild(i)));
            }
            return parallel;
        } else if ("forever".equals(type)) {
            // Only the first child is wrapped; any further children are ignored.
            return Actions.forever(build(e.getChild(0)));
        } else if ("repeat".equals(type)) {
            // The count attribute has no default, so a repeat without it fails.
            return Actions.repeat(e.getIntAttribute("count"), build(e.getChild(0)));
        } else if ("delay".equals(type)) {
            return Actions.delay(duration);
        } else if ("scaleTo".equals(type)) {
            return Actions.scaleTo(e.getFloatAttribute("x"), e.getFloatAttribute("y"), duration, interpolation);
        } else if ("moveBy".equals(type)) {
            return Actions.moveBy(e.getFloatAttribute("x"), e.getFloatAttribute("y"), duration, interpolation);
        } else if ("fadeOut".equals(type)) {
            return Actions.fadeOut(duration, interpolation);
        } else if ("alpha".equals(type)) {
            return Actions.alpha(e.getFloatAttribute("a"), duration, interpolation);
        }
        throw new GdxRuntimeException("unknown action element: " + type);
    }

    private static Interpolation interpolation(String name) {
        if (name == null) {
            return null;
        }
        try {
            // Looks up a public static field of Interpolation by its exact name, so "pow2" gives
            // Interpolation.pow2. Any name with no such field fails here.
            return (Interpolation) Interpolation.class.getField(name).get(null);
        } catch (Exception e) {
            throw new GdxRuntimeException("unknown interpolation: " + name, e);
        }
    }
}
