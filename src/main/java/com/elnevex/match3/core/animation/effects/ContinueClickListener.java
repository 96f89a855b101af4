package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.utils.PlayerData;

/**
 * Continue: one booster is spent before the continue runnable runs, since that runnable adds the
 * moves or time without counting the booster down.
 */
final class ContinueClickListener extends ClickListener {
	final NoMovesDialog dialog;

	ContinueClickListener(NoMovesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundUtils.playSound("sound.button.click");
		BoosterBar bar = dialog.boosterBar();
		int count = PlayerData.getBoosterCount(dialog.boosterType);
		if (count > 0) {
			PlayerData.setBoosterCount(dialog.boosterType, count - 1);
			if (bar != null) {
				bar.refreshCounts();
			}
			dialog.remove();
			dialog.onContinue.run();
		} else {
			// 道具不足，打开购买窗口
			BuyBoosterItemDialog d = new BuyBoosterItemDialog(dialog.boosterType, true, null, bar);
			d.setPosition(dialog.getWidth() / 2 - d.getWidth() / 2, dialog.getHeight() / 2 - d.getHeight() / 2);
			dialog.addActor(d);
		}
		super.clicked(event, x, y);
	}
}
