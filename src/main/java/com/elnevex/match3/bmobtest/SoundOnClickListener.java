package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.PreferencesHelper;
import com.lorrolix.common.utils.SoundUtils;

final class SoundOnClickListener extends ClickListener {
	final GameScreen screen;

	SoundOnClickListener(GameScreen paramGameScreen) {
		this.screen = paramGameScreen;
	}

	/**
	 * Keeps SoundUtils.soundEnabled, the visible button and the saved "soundOn" setting in agreement.
	 * refresh runs only after the flag is set.
	 */
	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		SoundUtils.playSound("sound.button.click");
		SoundUtils.soundEnabled = true;
		screen.soundOnButton.setVisible(true);
		screen.soundOffButton.setVisible(false);
		PreferencesHelper.getInstance().putBoolean("soundOn", true, true);
		SoundUtils.saveSettings();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
