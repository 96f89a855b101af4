/*
 * Close-button handler for FullAdOverlay: detaches the whole overlay from its parent, then lets
 * ClickListener finish the click.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FullAdCloseListener extends ClickListener{
	final FullAdOverlay overlay;

	FullAdCloseListener(FullAdOverlay overlay) {
		super();
		this.overlay = overlay;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		overlay.remove();
		
		super.clicked(event, x, y);
	}

}
