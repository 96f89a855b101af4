package com.lorrolix.common.platform;

import com.lorrolix.common.LorroLix;
import com.lorrolix.common.services.PlatformAdapter;

/**
 * Called by the Android start before the game is created: sets the platform the game runs on.
 */
public final class PlatformInitializer {
	public static void init(PlatformAdapter platformAdapter) {
		LorroLix.platform = LorroLix.Platform.android;
	}
}
