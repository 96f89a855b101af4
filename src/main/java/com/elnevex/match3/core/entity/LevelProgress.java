/*
 * Tracks one play of a level: score, moves and seconds left, stars, coins and a count per target
 * key. reset clears all of it except the level number, so a retry keeps its level. Moves and time
 * share fields with their limits, so setting a limit also sets what is left.
 */
package com.elnevex.match3.core.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 一局游戏的进度：分数、剩余步数或时间、各通关目标已完成的数量和结算结果。
 */
public final class LevelProgress {
	private int level;
	private int score;
	private int targetScore;
	private int moves;
	private int time;
	private int stars;
	private int coins;
	private final Map<String, Integer> targetCounts = new HashMap<String, Integer>();

	public void reset() {
		score = 0;
		targetScore = 0;
		moves = 0;
		time = 0;
		stars = 0;
		coins = 0;
		targetCounts.clear();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTargetScore(int targetScore) {
		this.targetScore = targetScore;
	}

	/** 设置步数限制，同时作为剩余步数。 */
	public void setMoveLimit(int moveLimit) {
		this.moves = moveLimit;
	}

	/** 设置时间限制（秒），同时作为剩余时间。 */
	public void setTimeLimit(int timeLimit) {
		this.time = timeLimit;
	}

	public Map<String, Integer> getTargetCounts() {
		return targetCounts;
	}

	/** 目标完成数量加一。 */
	public void addTargetCount(String key) {
		Integer count = targetCounts.get(key);
		// A key seen for the first time starts at 1.
		targetCounts.put(key, count == null ? 1 : count + 1);
	}

	public int getScore() {
		return score;
	}

	public void addScore(int score) {
		// Adds to the running score; a negative value lowers it.
		this.score += score;
	}

	public int getMoves() {
		return moves;
	}

	public void setMoves(int moves) {
		this.moves = moves;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getStars() {
		return stars;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}
}
