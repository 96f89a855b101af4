/*
 * Three map states of a level, plain constants without data.
 */
package com.elnevex.match3.core.enums;

/**
 * 地图上关卡的状态：unlock为尚未解锁，hasPass为已通过，current为当前可玩的关卡。
 */
public enum LevelState {
	unlock, hasPass, current
}
