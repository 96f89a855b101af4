/*
 * Pooled 50x50 star image that ignores touch; callers drive its actions, and reset on return to
 * the pool clears them and detaches it.
 */
package com.elnevex.match3.core.effect;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.lorrolix.common.utils.SceneUtils;

public class StarImage extends Image implements Poolable {
	public StarImage() {
		setDrawable(SceneUtils.createDrawable("animations/star3"));
		setSize(50, 50);
		SceneUtils.centerOrigin(this);
		setTouchable(Touchable.disabled);
	}

	@Override
	public void reset() {
		this.clearActions();
		this.remove();
	}
}
