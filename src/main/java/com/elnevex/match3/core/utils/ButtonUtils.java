/*
 * Gives any actor a press feedback: touchDown shrinks it to 90% in 0.05s, and touchUp springs it
 * back to full size with an overshooting swingOut over 0.15s.
 */
package com.elnevex.match3.core.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lorrolix.common.utils.SceneUtils;

/**
 * 按钮的按压效果：按下时缩小，抬起时弹回。
 */
public final class ButtonUtils {

	private ButtonUtils() {
	}

	public static void addPressEffect(final Actor button) {
		// A Group (a Button is a Table) draws its scale only with transform on.
		if (button instanceof Group) {
			((Group) button).setTransform(true);
		}
		button.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int b) {
				// Centering the origin on each press keeps the shrink centered even if the actor
				// was resized since.
				SceneUtils.centerOrigin(button);
				button.addAction(Actions.scaleTo(0.9f, 0.9f, 0.05f));
				// Returning true claims the touch; without it touchUp would never arrive.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int b) {
				button.addAction(Actions.scaleTo(1f, 1f, 0.15f, Interpolation.swingOut));
			}
		});
	}
}
