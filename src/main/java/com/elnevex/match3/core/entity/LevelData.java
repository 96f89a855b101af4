/*
 * Holds one level's element grid, pass condition and star scores and returns the same arrays it
 * was given; the grid lists the top row first, so bottom-up readers flip it.
 */
package com.elnevex.match3.core.entity;

/**
 * 关卡数据：元素数据（第一行为最上面一行），通关条件和三颗星的分数。
 */
public final class LevelData {
	private final String[][] elementData;
	private final PassCondition passCondition;
	private final int[] starScores;

	public LevelData(String[][] elementData, PassCondition passCondition, int[] starScores) {
		this.elementData = elementData;
		this.passCondition = passCondition;
		this.starScores = starScores;
	}

	public String[][] getElementData() {
		return elementData;
	}

	public PassCondition getPassCondition() {
		return passCondition;
	}

	public int[] getStarScores() {
		return starScores;
	}
}
