/*
 * Four outcomes a level check can produce during play.
 */
package com.elnevex.match3.core.enums;

/**
 * 关卡判定结果；none表示继续游戏。
 */
public enum JudgeResult {
	fail, success, reward, none
}
