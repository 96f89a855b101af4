package com.lorrolix.socialize;

import com.elnevex.socialize.SocialUser;

import java.util.List;

/**
 * Receives a platform's friend list page by page, then the end of the list.
 */
public interface FriendsCallback {
	void onFriendsLoaded(List<SocialUser> friends);

	void onFinished();
}
