/*
 * Handles a click on an unlocked shop row. It plays the click sound and opens a
 * BuyBoosterItemDialog for that row's booster, centred in the shop dialog and added to it. That
 * dialog gets the shop's topBar, has no top bar of its own and has no BoosterBar to refresh.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;

final class BoosterLineClickListener extends ClickListener {

	final BoosterLine line;
	
	BoosterLineClickListener(BoosterLine line){
		this.line = line;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");

		BuyBoosterItemDialog d = new BuyBoosterItemDialog(this.line.boosterType, false, this.line.dialog.topBar, null);
		// Centres the new dialog, for example (720 - 600) / 2 = 60 when the shop is 720 wide and
		// the dialog is 600 wide.
		d.setPosition(this.line.dialog.getWidth()/2-d.getWidth()/2, this.line.dialog.getHeight()/2-d.getHeight()/2);
		this.line.dialog.addActor(d);

		super.clicked(event, x, y);
	}
}
