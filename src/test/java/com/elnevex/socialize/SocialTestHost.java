/*
 * Replaces Gdx.app with a proxy whose only behaviour is preferences and application type. Each
 * preferences name maps to a HeadlessPreferences file in the given folder, and the
 * "cloudstore.file" property points at a file in the same folder. data runs one backend call and
 * returns its checked result.
 */
package com.elnevex.socialize;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Test host: Gdx.app keeps preferences as files in a folder, and the backend's file lies there too. */
public final class SocialTestHost {
	public static void install(final File dir) {
		final Map<String, Preferences> prefs = new HashMap<String, Preferences>();
		Gdx.app = (Application) Proxy.newProxyInstance(SocialTestHost.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> {
					if (method.getName().equals("getPreferences")) {
						// Cached per name, so repeated lookups return the same object and values
						// that were put but not yet flushed stay visible.
						return prefs.computeIfAbsent((String) args[0], n -> new HeadlessPreferences(new FileHandle(new File(dir, n))));
					}
					// Every method other than getPreferences and getType returns null.
					return method.getName().equals("getType") ? ApplicationType.HeadlessDesktop : null;
				});
		System.setProperty("cloudstore.file", new File(dir, "cloudstore.json").getPath());
	}

	/** Runs a backend call, checks that it succeeded and returns its data. */
	public static Object data(Consumer<ResultCallback> call) {
		OperationResult[] out = new OperationResult[1];
		// out[0] is read right after accept, so the call must deliver its result before it
		// returns.
		call.accept(r -> out[0] = r);
		// The failure message is the result's string form.
		assertTrue(String.valueOf(out[0]), out[0].success);
		return out[0].data;
	}
}
