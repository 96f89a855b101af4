/*
 * Pooled star flash sized to one board cell and ignoring touch. play fades it in and out while it
 * grows, then returns it to the pool, where reset clears its actions and detaches it.
 */
package com.elnevex.match3.core.effect;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.GameElement;

/**
 * 星光四射
 * 
 */
public class StarBurstEffect extends Image implements Poolable {
	public StarBurstEffect() {
		setDrawable(SceneUtils.createDrawable("animations/star"));
		// The origin is centred after sizing so that scaleTo grows the star from the middle of the
		// cell.
		setSize(GameElement.CELL_WIDTH, GameElement.CELL_HEIGHT);
		SceneUtils.centerOrigin(this);
		setTouchable(Touchable.disabled);
	}

	public final void play() {
		float duration = 0.2f;
		// Timing: alpha jumps to 0, rises to 0.9 over 0.2 s and falls to 0 over 0.1 s. Scale
		// reaches 1.5 within the first 0.1 s. The pool free runs only after the parallel part
		// ends, at 0.3 s.
		SequenceAction sa = sequence(//
				alpha(0),//
				parallel(//
						sequence(alpha(0.9f, duration,Interpolation.exp5), alpha(0.0f, duration / 2,Interpolation.exp5)), scaleTo(1.5f, 1.5f, duration / 2,Interpolation.exp5)),//
				run(new FreeStarBurstTask(this)));
		addAction(sa);
	}

	@Override
	public void reset() {
		this.clearActions();
		this.remove();
	}
}
