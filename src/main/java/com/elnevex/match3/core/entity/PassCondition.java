/*
 * Holds a level's limits and targets for reading during play; the target map is kept as given, and
 * BoardFiller.fill treats a time limit above 0 as a timed level.
 */
package com.elnevex.match3.core.entity;

import java.util.Map;

/**
 * 通关条件：步数或时间限制（0为不限），以及通关目标（键为元素代码或通关条件类型）。
 */
public final class PassCondition {
	private final int moveLimit;
	private final int timeLimit;
	private final Map<String, Integer> targetMap;

	public PassCondition(int moveLimit, int timeLimit, Map<String, Integer> targetMap) {
		this.moveLimit = moveLimit;
		this.timeLimit = timeLimit;
		this.targetMap = targetMap;
	}

	public int getMoveLimit() {
		return moveLimit;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public Map<String, Integer> getTargetMap() {
		return targetMap;
	}
}
