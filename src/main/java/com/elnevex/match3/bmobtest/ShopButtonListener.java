package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

/**
 * The shop dialog opens even without a store. The click event is recorded only when
 * LorroLix.analytics is set.
 */
final class ShopButtonListener extends ClickListener {
			final LevelSelectScreen screen;
			ShopButtonListener(LevelSelectScreen levelSelectScreen) {
				this.screen = levelSelectScreen;
			}

			@Override
			public final void clicked(InputEvent event, float x, float y) {
				SoundUtils.playSound("sound.button.click");
				screen.showShop();
				if(LorroLix.analytics != null){
					LorroLix.analytics.onEvent(GameConstants.clickShop);
				}
				super.clicked(event, x, y);
			}
		}
