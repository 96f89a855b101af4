/*
 * Eleven kinds of magic; isPositive marks five that spread through chains, leaving six that do
 * not.
 */
package com.elnevex.match3.core.enums;

/**
 * 魔法类型。
 */
public enum MagicType {
	horizontal, vertical, cross, grid, addTime, badCover, frozen, frozen2, frozen3, movableBind, unmovableBind;

	/** 积极魔法：消除时沿路径爆炸或加时，并随连链向前传递。 */
	public boolean isPositive() {
		return this == horizontal || this == vertical || this == cross || this == grid || this == addTime;
	}
}
