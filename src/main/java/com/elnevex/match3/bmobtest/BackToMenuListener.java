/*
 * Click handler for the map screen's no button: it switches the running game straight to its menu
 * screen, then lets ClickListener finish its own click handling.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.utils.GameHolder;
import com.elnevex.match3.MatchGame;

final class BackToMenuListener extends ClickListener{

	final MapScreen screen;

	BackToMenuListener(MapScreen screen){
		this.screen=screen;
	}

	public final void clicked(InputEvent event, float x, float y){
		MatchGame matchGame=(MatchGame)GameHolder.getGame();
		// Unlike ReloadScreenTask, this shows menuScreen without calling requestConnect() first.
		matchGame.setScreen(matchGame.menuScreen);
		super.clicked(event, x, y);
	}

}
