/*
 * Loads the animation definitions from animation/animations.xml. Any exception is logged with its
 * stack trace and is not rethrown, so run returns normally.
 */
package com.elnevex.match3.loading;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.utils.AnimationUtils;
import com.elnevex.match3.GameConstants;

/**
 * 加载动画
 *
 */
public final class LoadAnimationsTask implements Runnable{

    @Override
    public void run() {
        Gdx.app.log(GameConstants.logTag,"loadAnimations()");
        try {
            AnimationUtils.loadAnimations("animation/animations.xml");
        } catch (Exception e) {
            Gdx.app.error(GameConstants.logTag,"loadAnimations() - error,e=" + e.getMessage(),e);
        }
    }
}
