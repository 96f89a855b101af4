package com.elnevex.socialize;

/**
 * A player as the leaderboard, profile and chat show them.
 */
public interface SocialUser {
	String getObjectId();

	String getChannalUserId();

	String getDisplayName();

	String getHeadPicUrl();

	String getHeadPicFileName();

	Integer getScore();

	Integer getPassLevel();
}
