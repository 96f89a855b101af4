/*
 * Opens a profile dialog from the settings panel's profile button, adding it to buttonGroup so it
 * draws over the map. Each click builds a new ProfileDialog instead of reusing an earlier one.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.animation.effects.ProfileDialog;

final class OpenProfileListener extends ClickListener {
			final LevelSelectScreen screen;
			OpenProfileListener(LevelSelectScreen levelSelectScreen) {
				this.screen = levelSelectScreen;
			}

			@Override
			public final void clicked(InputEvent event, float x, float y) {
				SoundUtils.playSound("sound.button.click");
				ProfileDialog profileDialog = new ProfileDialog();
				screen.buttonGroup.addActor(profileDialog);
				super.clicked(event, x, y);
			}
		}
