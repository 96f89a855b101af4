package com.lorrolix.common.services;

import com.elnevex.socialize.SocialUser;

/**
 * Opens a chat between two users.
 */
public interface ChatService {
	void openChat(SocialUser me, SocialUser other);
}
