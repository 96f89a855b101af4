package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.GameHolder;
import com.elnevex.match3.MatchGame;

final class ReloadScreenTask implements Runnable{

	final RankRowClickListener listener;

	ReloadScreenTask(RankRowClickListener listener){
		this.listener=listener;
	}

	@Override
	public final void run() {
		MatchGame matchGame=(MatchGame)GameHolder.getGame();
		// A connect is requested before the menu is shown; it starts in the next initUi.
		matchGame.menuScreen.requestConnect();
		matchGame.setScreen(matchGame.menuScreen);
	}
}
