package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class RewardFlyEnd implements Runnable {
	final CoinShopDialog hud; private final int type; private final Image image; private final int code; private final Runnable callback;
	RewardFlyEnd(CoinShopDialog hud, int type, Image image, int code, Runnable callback) { this.hud = hud; this.type = type; this.image = image; this.code = code; this.callback = callback; }
	@Override
	public final void run() { if (this.hud.selected != null) this.hud.selected.setCount(this.type); this.image.remove(); if ((this.code == 19) && (this.callback != null)) this.hud.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(this.callback))); }
}
