/*
 * Loads the player's stored levels, keeps the higher score for the submitted level, recomputes the
 * highest level and total score, then saves the level and the totals together. Every outcome
 * reaches the caller's callback, and the cached player changes only after a successful save.
 */
package com.elnevex.socialize.providers;

import com.elnevex.socialize.SocializeEntity;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.LevelData;
import com.elnevex.socialize.bmob.entity.SocializeUser;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Submits the signed-in player's level results: each level keeps its best score, and the player's
 * levels passed (the highest level) and score (the sum of the best scores) follow.
 */
public final class SocialRouter {
	private final SocialProvider provider;

	public SocialRouter(SocialProvider provider) {
		this.provider = provider;
	}

	public void submit(final LevelData levelData, final ResultCallback callback) {
		final SocializeUser user = provider.getCurrentUser();
		if (user == null) {
			OperationResult result = new OperationResult();
			result.message = "not logged in";
			callback.onResult(result);
			return;
		}
		levelData.setUserId(user.getObjectId());
		BmobHelper.getUserAllLevelData(user.getObjectId(), new ResultCallback() {
			@Override
			public void onResult(OperationResult result) {
				if (!result.success) {
					callback.onResult(result);
					return;
				}
				LevelData best = null;
				// Level and score must be non-null; e.g. a new 500 over a stored 400, with 300 and
				// 200 on other levels, totals 1000.
				int passLevel = levelData.getLevel();
				int score = levelData.getScore();
				for (LevelData d : (List<LevelData>) result.data) {
					if (d.getLevel().equals(levelData.getLevel())) {
						best = d;
					} else {
						score += d.getScore();
					}
					passLevel = Math.max(passLevel, d.getLevel());
				}
				// A stored score that is equal or higher wins: nothing is saved, and the fetch's
				// successful result returns the stored record as data.
				if (best != null && best.getScore() >= levelData.getScore()) {
					result.data = best;
					callback.onResult(result);
					return;
				}
				// Only objectId, passLevel and score are set, so the update leaves the player's
				// other fields as stored.
				final SocializeUser totals = new SocializeUser();
				totals.setObjectId(user.getObjectId());
				totals.setPassLevel(passLevel);
				totals.setScore(score);
				ResultCallback done = new ResultCallback() {
					@Override
					public void onResult(OperationResult saved) {
						if (saved.success) {
							user.setPassLevel(totals.getPassLevel());
							user.setScore(totals.getScore());
							provider.setCurrentUser(user);
						}
						callback.onResult(saved);
					}
				};
				if (best == null) {
					List<SocializeEntity> levelDatas = new ArrayList<SocializeEntity>();
					levelDatas.add(levelData);
					BmobHelper.saveLevelDatasAndUpdateUserInfo(levelDatas, totals, done);
				} else {
					// Reusing the stored objectId makes the update overwrite that level's record
					// instead of adding a second one.
					levelData.setObjectId(best.getObjectId());
					BmobHelper.updateLevelDatasAndUpdateUserInfo(levelData, totals, done);
				}
			}
		});
	}
}
