/*
 * Click handler for the profile dialog's close button: plays the click sound, removes the dialog
 * from its parent, then lets the base ClickListener finish handling the click.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class CloseClickListener extends ClickListener {
    final ProfileDialog dialog;

    CloseClickListener(ProfileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        dialog.remove();
        super.clicked(event, x, y);
    }
}
