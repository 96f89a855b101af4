/*
 * Handler on QuitDialog's ad image: plays the click sound and opens the ad's download address only
 * when it is neither null nor empty. It then logs the recommend-image event if analytics is set.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

final class QuitAdListener extends ClickListener{
	final QuitDialog dialog;
	QuitAdListener(QuitDialog dialog) {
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
		
		// An exception inside the try stops the remaining steps but is ignored, so this call still
		// runs.
		super.clicked(event, x, y);
	}

}
