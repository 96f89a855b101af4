package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class SoundOnClickListener extends ClickListener {
	final GameScreen screen;

	SoundOnClickListener(GameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Keeps SoundUtils.soundEnabled, the visible button and the saved "soundOn" setting in agreement.
	 * refresh runs only after the flag is set.
	 */
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		SoundUtils.soundEnabled = true;
		screen.soundOnButton.setVisible(true);
		screen.soundOffButton.setVisible(false);
		PreferencesHelper.getInstance().putBoolean("soundOn", true, true);
		SoundUtils.saveSettings();
		super.clicked(event, x, y);
	}
}
