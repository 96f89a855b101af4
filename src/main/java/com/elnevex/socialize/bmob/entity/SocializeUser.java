/*
 * A player's backend record, read through the SocialUser getters by chat and level submission.
 * SocialProvider keeps the signed-in player as JSON in preferences, and SocialRouter writes new
 * totals into it after a save. An object with only objectId and a few fields set serves as a
 * partial update, since the other boxed fields stay null.
 */
package com.elnevex.socialize.bmob.entity;

import com.elnevex.socialize.SocialUser;
import com.elnevex.socialize.SocializeEntity;

/**
 * A player in the backend. channalCode is "1" for Weibo and "2" for Facebook; gender is 0 male,
 * 1 female, -1 unknown. Unset numbers stay null, so an update changes only the fields set.
 */
public class SocializeUser extends SocializeEntity implements SocialUser {
	private String channalCode;
	private String channalUserId;
	private String username;
	private String displayName;
	private String firstName;
	private String lastName;
	private String headPicUrl;
	private String headPicFileName;
	private Integer gender;
	/**
	 * Set by SocialRouter to the highest level among the player's level records and the newest
	 * submission.
	 */
	private Integer passLevel;
	/**
	 * Set by SocialRouter to the sum of the best score of each level, e.g. bests of 300, 200 and
	 * 500 give 1000.
	 */
	private Integer score;

	public void setChannalCode(String channalCode) {
		this.channalCode = channalCode;
	}

	@Override
	public String getChannalUserId() {
		return channalUserId;
	}

	public void setChannalUserId(String channalUserId) {
		this.channalUserId = channalUserId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public String getHeadPicUrl() {
		return headPicUrl;
	}

	public void setHeadPicUrl(String headPicUrl) {
		this.headPicUrl = headPicUrl;
	}

	@Override
	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	@Override
	public Integer getPassLevel() {
		return passLevel;
	}

	public void setPassLevel(Integer passLevel) {
		this.passLevel = passLevel;
	}

	@Override
	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	@Override
	public String toString() {
		// firstName, lastName and headPicFileName are left out of this text.
		return "SocializeUser [objectId=" + getObjectId() + ", channalCode=" + channalCode + ", channalUserId="
				+ channalUserId + ", username=" + username + ", displayName=" + displayName + ", gender=" + gender
				+ ", passLevel=" + passLevel + ", score=" + score + ", headPicUrl=" + headPicUrl + "]";
	}
}
