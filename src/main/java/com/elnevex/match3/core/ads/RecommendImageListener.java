/*
 * Handler on RecommendDialog's image group, doing exactly what the download button does. It plays
 * the click sound, opens a non-empty download address and logs the recommend-image event when
 * analytics is set. Exceptions are ignored so ClickListener's own handling always follows.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

final class RecommendImageListener extends ClickListener{
	final RecommendDialog dialog;
	RecommendImageListener(RecommendDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		try {
			SoundUtils.playSound("sound.button.click");
			String downloadUrl = dialog.adGame.getDownloadUrl();
			if(downloadUrl != null && !"".equals(downloadUrl)){
				Gdx.net.openURI(downloadUrl);
			}
			if(LorroLix.analytics != null){
				LorroLix.analytics.onEvent(GameConstants.clickRecommendImage);
			}
		} catch (Exception e) {
		}
		
		super.clicked(event, x, y);
	}

}
