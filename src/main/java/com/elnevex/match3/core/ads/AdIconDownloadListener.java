/*
 * Click handler for an AdIcon: plays the click sound and asks the platform to open the ad's
 * download address. Any exception from either step is swallowed, so ClickListener's own handling
 * still runs.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class AdIconDownloadListener extends ClickListener{
	final AdIcon icon;
	AdIconDownloadListener(AdIcon icon) {
		super();
		this.icon = icon;

	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		try {
			SoundUtils.playSound("sound.button.click");
			Gdx.net.openURI(icon.adGame.getDownloadUrl());
		} catch (Exception e) {}
		
		super.clicked(event, x, y);
	}

}
