/*
 * On a banner click, opens a RecommendDialog for the banner's current ad and logs the
 * reminder-click event. It then picks another remind ad and rebuilds the banner's image and
 * geometry from it. Only the child image is replaced, so the pulsing action keeps running.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.utils.AdGameUtil;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

final class RemindAdListener extends ClickListener{
	final RemindAdBanner banner;
	RemindAdListener(RemindAdBanner banner) {
		super();
		this.banner = banner;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		
		RecommendDialog dialog = new RecommendDialog(banner.adGame);
		// The dialog goes into the banner's parent, so it does not pulse or rotate with the
		// banner; this requires the banner to be attached.
		banner.getParent().addActor(dialog);
		
		if(LorroLix.analytics != null){
			LorroLix.analytics.onEvent(GameConstants.clickRecommendReminder);
		}
		
		//reset
		banner.adGame = AdGameUtil.getRandomRemindAdGame();
		// When no ad is returned, banner.adGame becomes null while the old image stays. A later
		// click then opens a RecommendDialog with a null ad, which offers only its close action.
		if(banner.adGame != null){
			float width = banner.adGame.getWidth();
			float height = banner.adGame.getHeight();
			float _x = banner.adGame.getX();
			float _y = banner.adGame.getY();
			float ox = banner.adGame.getOriginX();
			float oy = banner.adGame.getOriginY();
			float r = banner.adGame.getRotation();
			
			if(width == 0) width = 150;
			if(height == 0) height = 150;
			
			banner.adImage.remove();
			Image image = SceneUtils.createTransparentImage((int)width, (int)height);
			banner.adImage = new RemoteImage(banner.adGame.getImageName(),banner.adGame.getImageUrl(),image.getDrawable());
			banner.adImage.setSize(width, height);
			banner.addActor(banner.adImage);
			
			banner.setSize(width, height);
			banner.setPosition(_x, _y);
			banner.setOrigin(ox, oy);
			banner.setRotation(r);
		}
		
		super.clicked(event, x, y);
	}

}
