package com.elnevex.match3.core;

import com.elnevex.match3.core.animation.effects.BoosterBar;
import com.elnevex.match3.core.animation.effects.TopPanel;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;

/**
 * Board hooks: the level check receives condition, progress and win flag; the result reports
 * whether the level was perfect.
 */
public interface GameCallback {
	TopPanel getBoardState();
	BoosterBar getMagicEffect();
	void onLevelCheck(PassCondition condition, LevelProgress levelProgress, boolean playerWin);
	void onResult(boolean perfect, LevelProgress levelProgress);
}
