package com.lorrolix.social;

import com.elnevex.match3.GameConstants;

/**
 * The log tag of the social layer: the game's own.
 */
public final class GameTags {
	public static final String TAG = GameConstants.logTag;
}
