package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.enums.BoosterType;

/**
 * 道具点击
 * Locked slots do nothing. With none left the purchase dialog opens. Add-moves and add-time are
 * used at once; remove-one, bomb and cross are selected for the next touch on the board, and a
 * second tap clears the selection. Their count drops when the board uses them.
 */
final class BoosterClickListener extends ClickListener {
	final BoosterBar bar;
	final BoosterItem item;

	BoosterClickListener(BoosterBar bar, BoosterItem item) {
		this.bar = bar;
		this.item = item;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (item.unlocked) {
			SoundUtils.playSound("sound.button.click");
			if (item.count <= 0) {
				// 购买道具
				BuyBoosterItemDialog d = new BuyBoosterItemDialog(item.type, true, null, bar);
				Stage stage = bar.getStage();
				SceneUtils.centerInStage(d, stage);
				stage.addActor(d);
			} else if (item.type == BoosterType.addMoves || item.type == BoosterType.addTimes) {
				item.use();
			} else if (bar.selected == item) {
				bar.clearSelection();
			} else {
				bar.clearSelection();
				bar.selected = item;
				item.use();
			}
		}
		super.clicked(event, x, y);
	}
}
