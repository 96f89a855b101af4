package com.lorrolix.common.services;

/**
 * The platform's leaderboards. The game shows its own leaderboard, so nothing is called here yet.
 */
public interface LeaderboardService {
}
