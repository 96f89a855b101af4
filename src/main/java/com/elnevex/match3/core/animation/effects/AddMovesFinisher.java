/*
 * Runs when the flying add-moves image reaches its target. It removes that image and calls the
 * board's addFiveMoves. When deduct is set, it also takes one from the booster's count and clears
 * the bar's selection.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class AddMovesFinisher implements Runnable {
	private final Image image;
	private final boolean deduct;
	/**道具*/
	final BoosterItem item;

	AddMovesFinisher(BoosterItem item, final Image image, boolean deduct) {
		this.item = item;
		this.image = image;
		this.deduct = deduct;
	}

	@Override
	public void run() {
		// 增加步数
		image.remove();
		// The moves are added whether or not deduct is set, so a free use still grants them.
		item.bar.board.addFiveMoves();
		
		//扣减动画
		if (deduct) {
			item.decrement();

			item.bar.clearSelection();
		}
	}
}
