/*
 * Shows one randomly chosen "more" ad as a remote image, placed and rotated as the ad entry says,
 * that pulses in scale forever and stays hidden until the image has loaded. Clicks on the image go
 * to PulsingAdDownloadListener.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.utils.AdGameUtil;
import com.lorrolix.common.utils.SceneUtils;

public final class PulsingAdBanner extends Group {
	RemoteImage adImage;
	AdGame adGame = AdGameUtil.getRandomMoreAdGame();
	
	public static float defaultWidth = 220;
	public static float defaultHeight = 220;
	
	public PulsingAdBanner() {
		if(adGame != null){
			float width = adGame.getWidth();
			float height = adGame.getHeight();
			float x = adGame.getX();
			float y = adGame.getY();
			float ox = adGame.getOriginX();
			float oy = adGame.getOriginY();
			float r = adGame.getRotation();
			
			if(width == 0) width = 720;
			if(height == 0) height = 1280;
			
			Image image = SceneUtils.createTransparentImage((int)width, (int)height);
			adImage = new RemoteImage(adGame.getImageName(),adGame.getImageUrl(),image.getDrawable());
			adImage.setSize(width, height);
			addActor(adImage);
			
			// The group takes the image's size, so scaling and rotation pivot on the origin from
			// the ad entry, measured in these local coordinates.
			setSize(width, height);
			setPosition(x, y);
			setOrigin(ox, oy);
			setRotation(r);
			
			// Each cycle lasts 2 seconds: 1 second growing to 110% around the origin, then 1
			// second back to 100%.
			addAction(Actions.forever(Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 1f),
					Actions.scaleTo(1.0f, 1.0f, 1f)
				)));
			adImage.addListener(new PulsingAdDownloadListener(this));
		}
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		
		if(adImage != null && adImage.isLoaded()) {
			setVisible(true);
		} else{
			setVisible(false);
		}
		
	}

	
}
