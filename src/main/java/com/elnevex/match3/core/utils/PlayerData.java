/*
 * Static accessors over the shared PreferencesHelper. Each value lives under its own key: per
 * level as score_<n> and stars_<n>, and per booster as booster_<code>. Defaults apply on read when
 * a key is absent (200 coins, 5 lives).
 */
package com.elnevex.match3.core.utils;

import com.lorrolix.common.utils.PreferencesHelper;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.core.enums.BoosterType;

/**
 * 玩家数据，保存在偏好设置中：已通过的最高关、每关的最好成绩、金币、生命和道具数量。
 */
public final class PlayerData {

	private PlayerData() {
	}

	private static PreferencesHelper prefs() {
		return PreferencesHelper.getInstance();
	}

	/** 已通过的最高关，下一关是当前可玩的关卡；0表示还没有通过任何一关。 */
	public static int getUnlockedLevel() {
		return prefs().getInteger("unlockedLevel", 0);
	}

	/** 到达过的最远一关，即已通过的最高关。 */
	public static int getMaxLevel() {
		return getUnlockedLevel();
	}

	/** 累计通关次数。 */
	public static void addProgress(int count) {
		// Adds to the stored total, which starts from 0.
		prefs().putInteger("progress", prefs().getInteger("progress", 0) + count);
	}

	/** 通关奖励的金币：每颗星20个，每10关多5个。 */
	public static int calculateCoins(int level, int stars) {
		// Integer division: level 23 with 3 stars gives 60 + 2*5 = 70.
		return stars * 20 + level / 10 * 5;
	}

	/** 这一关的最好分数，没有成绩时为0。 */
	public static int getLevelScore(int level) {
		return prefs().getInteger("score_" + level, 0);
	}

	/** 这一关的成绩，没有通过时返回null。 */
	public static LevelRecord getLevelRecord(int level) {
		int stars = prefs().getInteger("stars_" + level, 0);
		// Stars mark a passed level; a stored score alone gives no record.
		if (stars <= 0) {
			return null;
		}
		return new LevelRecord(level, getLevelScore(level), stars);
	}

	/** 保存成绩；通过的关卡超过已通过的最高关时，解锁下一关。 */
	public static void saveLevelRecord(LevelRecord record) {
		// Score and stars are written as given, whatever was stored before.
		prefs().putInteger("score_" + record.getLevel(), record.getScore());
		prefs().putInteger("stars_" + record.getLevel(), record.getStars());
		if (record.getLevel() > getUnlockedLevel()) {
			// Capped at levelCount, so passing the last level cannot unlock past the end.
			prefs().putInteger("unlockedLevel", Math.min(record.getLevel(), GameConstants.levelCount));
		}
	}

	public static int getBoosterCount(BoosterType type) {
		return prefs().getInteger("booster_" + type.getCode(), 0);
	}

	public static void setBoosterCount(BoosterType type, int count) {
		prefs().putInteger("booster_" + type.getCode(), count);
	}

	public static boolean hasBooster(BoosterType type) {
		return getBoosterCount(type) > 0;
	}

	/** 当前可玩的关卡达到道具的解锁关时可以使用。 */
	public static boolean isBoosterUnlocked(BoosterType type) {
		// E.g. unlocked 4 means level 5 is playable, so a booster unlocking at 5 is usable.
		return getUnlockedLevel() + 1 >= type.getUnlockedLevel();
	}

	public static int getCoins() {
		return prefs().getInteger("coins", 200);
	}

	public static void setCoins(int coins) {
		prefs().putInteger("coins", coins);
	}

	public static int getLives() {
		return prefs().getInteger("lives", 5);
	}

	public static void setLives(int lives) {
		prefs().putInteger("lives", lives);
	}
}
