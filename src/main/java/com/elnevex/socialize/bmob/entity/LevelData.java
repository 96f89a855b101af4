/*
 * One player's result on one level as a backend record. SocialRouter fills userId from the
 * signed-in player, matches stored records to a new result by level, and sums their scores into
 * the player's total.
 */
package com.elnevex.socialize.bmob.entity;

import com.elnevex.socialize.SocializeEntity;

/**
 * A player's record for one level; userId is the player's objectId.
 */
public class LevelData extends SocializeEntity {
	private String userId;
	/**
	 * Must be non-null for SocialRouter, which unboxes it when finding the highest level.
	 */
	private Integer level;
	private Integer score;
	private Integer starNum;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setStarNum(Integer starNum) {
		this.starNum = starNum;
	}

	@Override
	public String toString() {
		return "LevelData [objectId=" + getObjectId() + ", userId=" + userId + ", level=" + level + ", score=" + score
				+ ", starNum=" + starNum + "]";
	}
}
