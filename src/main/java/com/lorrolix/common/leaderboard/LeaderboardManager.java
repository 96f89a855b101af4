package com.lorrolix.common.leaderboard;

import android.app.Activity;

import com.lorrolix.common.services.LeaderboardService;

/**
 * The platform's leaderboards; the game's own leaderboard screen reads the game's backend instead.
 */
public final class LeaderboardManager implements LeaderboardService {
	public LeaderboardManager(Activity activity) {
	}
}
