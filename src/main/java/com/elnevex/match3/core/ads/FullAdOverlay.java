/*
 * Shows one randomly chosen full-screen ad as a remote image with a 50x50 close button in its
 * top-right corner, placed and rotated as the ad entry specifies. Image clicks go to
 * FullAdDownloadListener and close clicks to FullAdCloseListener; both read this group's fields.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.utils.AdGameUtil;
import com.lorrolix.common.utils.SceneUtils;

public final class FullAdOverlay extends Group {
	RemoteImage adImage;
	ImageButton closeButton;
	/**
	 * Picked once per instance by the field initializer, before the constructor body runs. When it
	 * is null the group stays empty and act keeps it hidden.
	 */
	AdGame adGame = AdGameUtil.getRandomFullAdGame();
	
	public FullAdOverlay() {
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
			
			setSize(width, height);
			setPosition(x, y);
			setOrigin(ox, oy);
			setRotation(r);
			
			closeButton = SceneUtils.createSpriteTouchImageButton("imageCommon/close.png");
			
			closeButton.setSize(50, 50);
			// The button goes in the top-right corner in local coordinates: on a 720x1280 overlay
			// it sits at (670,1230).
			closeButton.setPosition(getWidth() - closeButton.getWidth(), getHeight() - closeButton.getHeight());
			
			addActor(closeButton);
			
			adImage.addListener(new FullAdDownloadListener(this));
			closeButton.addListener(new FullAdCloseListener(this));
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
