/*
 * Shows a random remind ad as a remote image, placed and rotated per its entry, pulsing in scale
 * forever and hidden until the image loads. A click anywhere on the group goes to
 * RemindAdListener, which opens a RecommendDialog for the current ad and then swaps in a new ad by
 * replacing adImage and adGame.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.utils.AdGameUtil;
import com.lorrolix.common.utils.SceneUtils;

public final class RemindAdBanner extends Group {
	RemoteImage adImage;
	AdGame adGame;
	
	public RemindAdBanner() {
		super();
		
		adGame = AdGameUtil.getRandomRemindAdGame();
		
		if(adGame != null){
			float width = adGame.getWidth();
			float height = adGame.getHeight();
			float x = adGame.getX();
			float y = adGame.getY();
			float ox = adGame.getOriginX();
			float oy = adGame.getOriginY();
			float r = adGame.getRotation();
			
			if(width == 0) width = 150;
			if(height == 0) height = 150;
			
			Image image = SceneUtils.createTransparentImage((int)width, (int)height);
			adImage = new RemoteImage(adGame.getImageName(),adGame.getImageUrl(),image.getDrawable());
			adImage.setSize(width, height);
			addActor(adImage);
			
			setSize(width, height);
			setPosition(x, y);
			setOrigin(ox, oy);
			setRotation(r);
			
			// Each cycle lasts 2.4 seconds: 1.2 seconds growing to 120% around the origin, then
			// 1.2 seconds back to 100%.
			addAction(Actions.forever(Actions.sequence(
					Actions.scaleTo(1.2f, 1.2f, 1.2f),
					Actions.scaleTo(1.0f, 1.0f, 1.2f)
				)));
			
			addListener(new RemindAdListener(this));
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
