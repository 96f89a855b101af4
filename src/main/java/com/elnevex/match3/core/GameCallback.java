package com.elnevex.match3.core;

import com.elnevex.match3.core.animation.effects.BoosterBar;
import com.elnevex.match3.core.animation.effects.TopPanel;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;

/**
 * Board hooks: the level check receives condition, progress and whether the player may still
 * continue; the result reports whether the level was won.
 */
public interface GameCallback {
	TopPanel getTopPanel();
	BoosterBar getBoosterBar();
	void onLevelCheck(PassCondition condition, LevelProgress levelProgress, boolean canRevive);
	void onResult(boolean success, LevelProgress levelProgress);
}
