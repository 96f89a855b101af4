/*
 * Pooled floating score label that ignores touch. setScore puts in the text and sizes the group to
 * the label with a centred origin. playAddScore runs the named addScore action and then frees the
 * object to its pool, where reset clears its actions and detaches it.
 */
package com.elnevex.match3.core.effect;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.lorrolix.common.uiediter.UiActions;
import com.lorrolix.common.utils.SceneUtils;

public class ScoreEffect extends Group implements Poolable {
	private Label scoreLabel;

	public ScoreEffect() {
		scoreLabel = SceneUtils.createLabel("num50", "50",Color.WHITE);
		scoreLabel.setPosition(0,0);
		addActor(scoreLabel);
		this.setTouchable(Touchable.disabled);
	}
	
	public final void playAddScore(){
		// The free task is the last step of the sequence, so the effect goes back to the pool only
		// after the addScore action has finished.
		addAction(sequence(UiActions.createAction("addScore"),run(new FreeScoreEffectTask(this))));
	}
	
	public final void setScore(String score){
		scoreLabel.setText(score);
		// The group takes the label's preferred size so that the centred origin, used for scaling
		// and rotation, matches the new text.
		this.setSize(scoreLabel.getPrefWidth(),scoreLabel.getPrefHeight());
		SceneUtils.centerOrigin(this);
	}

	@Override
	public void reset() {
		this.clearActions();
		this.remove();
	}
}
