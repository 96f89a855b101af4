/*
 * "More" button handler for QuitDialog: plays the click sound and opens the developer's store
 * listing. It uses the iOS store address when LorroLix.platform is ios and the other store address
 * on every other platform; exceptions are ignored.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;

final class QuitMoreGamesListener extends ClickListener{
	final QuitDialog dialog;
	QuitMoreGamesListener(QuitDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		try {
			SoundUtils.playSound("sound.button.click");
			String developer = LorroLix.platform==LorroLix.Platform.ios? "https://itunes.apple.com/us/developer/example-studio/id000000000":"https://play.google.com/store/apps/developer?id=ExampleStudio";
			Gdx.net.openURI(developer);
		} catch (Exception e) {
		}
		super.clicked(event, x, y);
	}

}
