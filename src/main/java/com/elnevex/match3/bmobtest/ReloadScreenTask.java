package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.AppHolder;
import com.elnevex.match3.MatchGame;

final class ReloadScreenTask implements Runnable{

	final RankRowClickListener row;

	ReloadScreenTask(RankRowClickListener row){
		this.row=row;
	}

	@Override
	public final void run() {
		MatchGame matchGame=(MatchGame)AppHolder.getGame();
		// Reloaded before being shown so the settings screen displays current data.
		matchGame.settingsScreen.reload();
		matchGame.setScreen(matchGame.settingsScreen);
	}
}
