package com.lorrolix.common.platform;

import com.lorrolix.common.LorroLix;
import com.lorrolix.common.services.PlatformAdapter;

/**
 * Called by the Android start before the game is created: keeps the host's adapter and sets the
 * platform the game runs on.
 */
public final class PlatformInitializer {
	private static PlatformAdapter adapter;

	public static void init(PlatformAdapter platformAdapter) {
		adapter = platformAdapter;
		LorroLix.platform = LorroLix.Platform.android;
	}
}
