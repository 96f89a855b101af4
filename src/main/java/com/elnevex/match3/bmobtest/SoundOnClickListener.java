package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SettingsManager;
import com.lorrolix.common.utils.SoundManager;

final class SoundOnClickListener extends ClickListener {
	final GameScreen screen;

	SoundOnClickListener(GameScreen paramGameScreen) {
		this.screen = paramGameScreen;
	}

	/**
	 * Keeps SoundManager.soundOn, the visible button and the saved "soundOn" setting in agreement.
	 * refresh runs only after the flag is set.
	 */
	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		SoundManager.playSound("sound.button.click");
		SoundManager.soundOn = true;
		screen.soundOnButton.setVisible(true);
		screen.soundOffButton.setVisible(false);
		SettingsManager.getInstance().putBoolean("soundOn", true, true);
		SoundManager.refresh();
		super.clicked(paramInputEvent, paramFloat1, paramFloat2);
	}
}
