/*
 * Closes the level screen's settings panel when its full-screen background is clicked.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class ClosePanelListener extends ClickListener {
			final LevelSelectScreen screen;
			ClosePanelListener(LevelSelectScreen levelSelectScreen) {
				this.screen = levelSelectScreen;
			}

			@Override
			public final void clicked(InputEvent event, float x, float y) {
				SoundUtils.playSound("sound.button.click");
				 // The panel first pops to 1.1 scale, then shrinks to zero over 0.2 seconds.
				 // ClosePanelRunnable hides it only after the shrink, so the animation plays out
				 // in full.
				 screen.settingsGroup.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.02f,Interpolation.exp5),Actions.scaleTo(0.0f, 0.0f,0.2f,Interpolation.exp5),Actions.run(new ClosePanelRunnable(this))));
				super.clicked(event, x, y);
			}
		}
