/*
 * Runs when the flying add-time image reaches its target. It removes that image and calls the
 * board's addTenSeconds. When deduct is set, it also takes one from the booster's count and clears
 * the bar's selection.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class AddTimesFinisher implements Runnable {
	private final Image image;
	private final boolean deduct;
	/**道具*/
	final BoosterItem item;

	AddTimesFinisher(BoosterItem item, final Image image, boolean deduct) {
		this.item = item;
		this.image = image;
		this.deduct = deduct;
	}

	@Override
	public void run() {
		// 增加时间
		image.remove();
		// The time is added whether or not deduct is set, so a free use still grants it.
		item.bar.board.addTenSeconds();
		
		//扣减动画
		if (deduct) {
			item.decrement();

			item.bar.clearSelection();
		}
	}
}
