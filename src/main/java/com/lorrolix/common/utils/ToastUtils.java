/*
 * Builds a label, centres it over the parent group and gives it an action sequence that waits,
 * fades and then detaches it.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A short message centred in a group that fades out and removes itself.
 */
public final class ToastUtils {
    public static void showToast(String font, String text, Color color, Group parent) {
        showToast(font, text, color, 1.5F, parent);
    }

    public static void showToast(String font, String text, Color color, float secs, Group parent) {
        Label label = SceneUtils.createLabel(font, text, color);
        SceneUtils.centerLabelInActor(label, parent);
        parent.addActor(label);
        // The label lives secs plus the 0.3 s fade, e.g. 1.5 + 0.3 = 1.8 s for the short overload,
        // and removeActor then drops it from parent.
        label.addAction(Actions.sequence(Actions.delay(secs), Actions.fadeOut(0.3F), Actions.removeActor()));
    }
}
