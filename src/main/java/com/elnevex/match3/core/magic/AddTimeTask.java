/*
 * Completion step for AddTimeMagic's flight: it removes the image from the stage and adds 10 to
 * the level's time.
 */
package com.elnevex.match3.core.magic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.elnevex.match3.core.Match3Board;

final class AddTimeTask implements Runnable {
	final AddTimeMagic owner;
	private final Image image;
	private final Match3Board board;


	AddTimeTask(AddTimeMagic owner, Image image, Match3Board board) {
		this.owner = owner;
		this.image = image;
		this.board = board;
	}


	@Override
	public void run() {
		image.remove();
		int time = board.getLevelProgress().getTime() + 10;
		// Caps the total at 300, so 295 + 10 = 305 becomes 300.
		time = time <= 300 ? time : 300;
		board.getLevelProgress().setTime(time);
	}
}
