/*
 * Each run spends one move. It decrements the move count, lets the board refresh its step display
 * and plays a sound. It then flies the particle actor over 0.6 s to the element's stage position,
 * offset by half a cell; RemoveActorTask then releases and detaches the particle.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lorrolix.common.scene2d.particle.PooledParticleActor;
import com.lorrolix.common.utils.SoundUtils;

final class LineStepTask implements Runnable {
	final Match3Board board;
	private final GameElement element;
	private final PooledParticleActor target;

	LineStepTask(Match3Board board, GameElement element, PooledParticleActor target) {
		this.board = board;
		this.element = element;
		this.target = target;
	}

	@Override
	public void run() {
		board.levelProgress.setMoves(board.levelProgress.getMoves() - 1);
		board.onStepsChanged();
		SoundUtils.playSound("sound.step.to.line");
		// Converting the local point (0, 0) gives the element's bottom-left corner in stage space.
		Vector2 pos = element.localToStageCoordinates(new Vector2());
		target.addAction(Actions.sequence(Actions.moveTo(pos.x + GameElement.CELL_HEIGHT / 2,
				pos.y + GameElement.CELL_HEIGHT / 2, 0.6f), Actions.run(new RemoveActorTask(this, target))));
	}
}
