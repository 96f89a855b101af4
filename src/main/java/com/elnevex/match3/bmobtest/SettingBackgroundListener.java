/*
 * Closes the settings panel when its full-screen background is clicked, using the same
 * swell-and-shrink animation as the menu toggle.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class SettingBackgroundListener extends ClickListener {
    final MenuScreen menuScreen;

    SettingBackgroundListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        // No visibility check is needed, because bg belongs to the panel and can only be clicked
        // while the panel shows. The panel stays visible through the 0.22 s animation, and
        // CloseSettingTask hides it at the end.
        this.menuScreen.settingPanel.addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.02F, Interpolation.exp5), Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.exp5), Actions.run(new CloseSettingTask(this))));
        super.clicked(event, x, y);
    }
}
