/*
 * Builds one clickable ad tile: a white frame with a remotely loaded image centred inside it, kept
 * hidden until that image has loaded. A click on the tile goes to AdIconDownloadListener, which
 * reads the adGame field to open the ad's download address.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.utils.SceneUtils;

public final class AdIcon extends Group {
	public static float defaultWidth = 100;
	public static float defaultHeight = 100;
	
	RemoteImage image;
	AdGame adGame;
	Image frame;
	
	public AdIcon(AdGame adGame) {
		super();
		
		this.adGame = adGame;
		
		float width = this.adGame.getWidth();
		float height = this.adGame.getHeight();
		if(width == 0) width = defaultWidth;
		if(height == 0) height = defaultHeight;
		
		frame = SceneUtils.createImageFromFile("imageCommon/whiteFrame.png");
		// The frame is 10 larger each way than the image. For a 100x100 image the group becomes
		// 110x110 and the image sits at (5,5), leaving a 5-unit border.
		frame.setSize(width+10, height+10);
		setSize(frame.getWidth(), frame.getHeight());
		addActor(frame);
		
		Image transparentImage = SceneUtils.createTransparentImage((int)width, (int)height);
		image = new RemoteImage(this.adGame.getImageName(),this.adGame.getImageUrl(),transparentImage.getDrawable());
		image.setSize(width, height);
		image.setPosition(getWidth()/2-image.getWidth()/2, getHeight()/2-image.getHeight()/2);
		addActor(image);
		
		addListener(new AdIconDownloadListener(this));
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		
		if(image != null && image.isLoaded()) {
			setVisible(true);
		} else{
			setVisible(false);
		}
		
	}
}
