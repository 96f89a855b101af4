/*
 * Handles the settings panel's exit button by reusing MenuScreen.onBack, so it behaves exactly
 * like a back press.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class QuitListener extends ClickListener {
    final MenuScreen menuScreen;

    QuitListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        // onBack also plays the click sound, and while a login is running it cancels the wait
        // instead of opening the quit dialog.
        this.menuScreen.onBack();
        super.clicked(event, x, y);
    }
}
