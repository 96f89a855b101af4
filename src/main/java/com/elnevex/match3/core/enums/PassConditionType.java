/*
 * Seven target kinds; getType returns the constant name, e.g. "clearTiles".
 */
package com.elnevex.match3.core.enums;

/**
 * 通关条件类型，getType()是通关目标中的键。
 */
public enum PassConditionType {
	bringGoals, clearBarriers, clearFrozens, clearTiles, freeMovableBind, freeUnmovableBind, targetScore;

	public String getType() {
		return name();
	}
}
