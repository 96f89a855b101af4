/*
 * Stores a leaderboard reply's data on the screen as its user list, or an empty list when the data
 * is null. It then posts ApplyRankRunnable so the UI changes on the libGDX thread.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.ArrayList;
import java.util.List;

final class RankCallback implements ResultCallback {
	final LeaderboardScreen screen;
	
	@Override
	public final void onResult(OperationResult result) {
		screen.users = (List<SocializeUser>) result.data;
		if (screen.users == null) {
			screen.users = new ArrayList<SocializeUser>();
		}
		Gdx.app.postRunnable(new ApplyRankRunnable(this));
	}

	RankCallback(LeaderboardScreen screen) {
		this.screen = screen;
	}
}
