package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;

/**
 * The header bar's lives "+": opens the lives purchase on the stage, reporting back to the bar.
 */
final class AddLivesClickListener extends ClickListener {
	final TopBar bar;

	AddLivesClickListener(TopBar bar) {
		this.bar = bar;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		BuyLivesDialog dialog = new BuyLivesDialog();
		dialog.setListener(bar);
		Stage stage = bar.getStage();
		SceneUtils.centerInStage(dialog, stage);
		stage.addActor(dialog);
		super.clicked(event, x, y);
	}
}
