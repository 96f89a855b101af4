/*
 * Plays the cross sound and puts both effect actors on the board's effect layer in the same call,
 * so the two halves of the cross start together.
 */
package com.elnevex.match3.core;

import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.SoundUtils;

final class MagicCrossTask implements Runnable {
	final Match3Board board;
	private final AnimationActor magic1;
	private final AnimationActor magic2;

	MagicCrossTask(Match3Board board, AnimationActor magic1, AnimationActor magic2) {
		this.board = board;
		this.magic1 = magic1;
		this.magic2 = magic2;
	}

	@Override
	public void run() {
		SoundUtils.playSound("sound.magic.cross");
		board.effectLayer.addActor(magic1);
		board.effectLayer.addActor(magic2);
	}
}
