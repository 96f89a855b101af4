/*
 * Handler on FullAdOverlay's image: plays the click sound and opens the overlay's download
 * address. Any exception is ignored, so ClickListener's handling still runs, and the overlay stays
 * on screen afterwards.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class FullAdDownloadListener extends ClickListener{
	final FullAdOverlay overlay;

	FullAdDownloadListener(FullAdOverlay overlay) {
		super();
		this.overlay = overlay;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		try {
			SoundUtils.playSound("sound.button.click");
			Gdx.net.openURI(overlay.adGame.getDownloadUrl());
		} catch (Exception e) {
		}
		
		super.clicked(event, x, y);
	}

}
