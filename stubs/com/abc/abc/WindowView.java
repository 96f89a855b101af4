/*
 * Stand-in for the floating window of the module injected into the app (com.abc.abc, outside
 * code). It shows nothing.
 */
package com.abc.abc;

import android.app.Activity;

public class WindowView {
	public WindowView(Activity activity) {
	}
}
