/*
 * Removes a placed map node when it is clicked. The node's name, read as a one-based number, picks
 * the stateButtons slot to clear before the actor leaves the stage.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;

final class ClearNodeListener extends ClickListener {
		final LevelInputProcessor owner;
		private final ImageLabelButton node;
		ClearNodeListener(LevelInputProcessor owner, ImageLabelButton stateButton) {
			this.owner = owner;
			node = stateButton;
		}
		@Override
		public final void clicked(InputEvent event, float x, float y) {
			int index = Integer.parseInt(node.getName())-1;
			// A name of "1" gives index 0; an index at or past the array length leaves both the
			// array and the actor alone.
			if(index<owner.screen.stateButtons.length){
				owner.screen.stateButtons[Integer.parseInt(node.getName())-1]=null;
				node.remove();
			}
		}
	}
