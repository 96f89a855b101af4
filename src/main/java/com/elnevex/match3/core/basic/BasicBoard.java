/*
 * Passes level data straight to the Match3Board constructor and adds nothing of its own.
 */
package com.elnevex.match3.core.basic;

import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.entity.LevelData;

/**
 * 普通棋盘：整个关卡数据都在画面内，所有行都可以操作。
 */
public final class BasicBoard extends Match3Board {

	public BasicBoard(LevelData levelData) {
		super(levelData);
	}
}
