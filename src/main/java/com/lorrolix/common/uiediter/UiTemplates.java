package com.lorrolix.common.uiediter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * The {@code <template>} entries of the layout files UiLoader has read.
 */
public final class UiTemplates {
    private static final ObjectMap<String, Element> templates = new ObjectMap<String, Element>();

    static void register(String name, Element element) {
        templates.put(name, element);
    }

    /**
     * A new Group, sized as the template, with fresh children on every call.
     */
    public static Actor createActor(String name) {
        Element element = templates.get(name);
        if (element == null) {
            throw new GdxRuntimeException("template not found: " + name);
        }
        return UiLoader.createGroup(element);
    }

    public static void clear() {
        templates.clear();
    }
}
