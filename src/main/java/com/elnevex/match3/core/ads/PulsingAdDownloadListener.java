/*
 * Handler on PulsingAdBanner's image: plays the click sound and opens the banner's download
 * address. Any exception is ignored, so ClickListener's own click handling still runs, and the
 * banner stays in place.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class PulsingAdDownloadListener extends ClickListener{
	final PulsingAdBanner banner;
	PulsingAdDownloadListener(PulsingAdBanner banner) {
		super();
		this.banner = banner;

	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		try {
			SoundUtils.playSound("sound.button.click");
			Gdx.net.openURI(banner.adGame.getDownloadUrl());
		} catch (Exception e) {}
		super.clicked(event, x, y);
	}

}
