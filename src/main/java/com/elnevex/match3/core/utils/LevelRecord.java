/*
 * Immutable value of one level's score and stars, as PlayerData saves and loads it.
 */
package com.elnevex.match3.core.utils;

/**
 * 一关的最好成绩。
 */
public final class LevelRecord {
	private final int level;
	private final int score;
	private final int stars;

	public LevelRecord(int level, int score, int stars) {
		this.level = level;
		this.score = score;
		this.stars = stars;
	}

	public int getLevel() {
		return level;
	}

	public int getScore() {
		return score;
	}

	public int getStars() {
		return stars;
	}
}
