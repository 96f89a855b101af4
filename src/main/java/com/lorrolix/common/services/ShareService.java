package com.lorrolix.common.services;

/**
 * Shares a text with an image on the player's social platform.
 */
public interface ShareService {
	void share(String text, String imagePath);
}
