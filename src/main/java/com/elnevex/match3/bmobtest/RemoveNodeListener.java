/*
 * Clears a map node on click. The actor's name, read as a one-based number, selects the MapScreen
 * stateButtons slot to empty, then the actor leaves its parent; a name of "3" empties slot 2.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;

final class RemoveNodeListener extends ClickListener {
		final MapScreen screen;
		private final ImageLabelButton node;
		RemoveNodeListener(MapScreen screen, ImageLabelButton stateButton) {
			this.screen = screen;
			node = stateButton;
		}
		@Override
		public final void clicked(InputEvent event, float x, float y) {
			screen.stateButtons[Integer.parseInt(node.getName())-1]=null;
			node.remove();
		}
	}
