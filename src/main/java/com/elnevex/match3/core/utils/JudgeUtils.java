package com.elnevex.match3.core.utils;

import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.JudgeResult;
import com.elnevex.match3.core.enums.PassConditionType;

import java.util.Map;

/**
 * 关卡判定。
 */
public final class JudgeUtils {

	private JudgeUtils() {
	}

	/**
	 * All targets met: reward while moves are left (bonus time turns them into magic), otherwise
	 * success. Not met: fail once the moves or the time have run out, otherwise none (keep
	 * playing).
	 */
	public static JudgeResult judge(PassCondition condition, LevelProgress progress) {
		boolean met = true;
		Map<String, Integer> targets = condition.getTargetMap();
		if (targets != null) {
			for (Map.Entry<String, Integer> e : targets.entrySet()) {
				int done;
				if (PassConditionType.targetScore.getType().equals(e.getKey())) {
					done = progress.getScore();
				} else {
					Integer count = progress.getTargetCounts().get(e.getKey());
					done = count == null ? 0 : count;
				}
				if (done < e.getValue()) {
					met = false;
				}
			}
		}
		if (met) {
			return condition.getMoveLimit() > 0 && progress.getMoves() > 0 ? JudgeResult.reward : JudgeResult.success;
		}
		if (condition.getMoveLimit() > 0 && progress.getMoves() <= 0
				|| condition.getTimeLimit() > 0 && progress.getTime() <= 0) {
			return JudgeResult.fail;
		}
		return JudgeResult.none;
	}
}
