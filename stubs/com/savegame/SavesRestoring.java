/*
 * Stand-in for the save-restore hook injected into the app (com.savegame, outside code). There
 * are no saves to restore, so it does nothing.
 */
package com.savegame;

import android.app.Activity;

public class SavesRestoring {
	public static void DoSmth(Activity activity) {
	}
}
