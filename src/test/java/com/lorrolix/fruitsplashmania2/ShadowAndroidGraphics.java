package com.lorrolix.fruitsplashmania2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Robolectric host has no EGL: this answers libGDX's start-up check that OpenGL ES 2.0 is there.
 * No surface is ever made, so nothing is drawn and the size and frame time a surface would give are
 * answered here: a 720x1280 screen, frames 0.1 s apart (the tests run the frames themselves).
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected int getWidth() {
		return 720;
	}

	@Implementation
	protected int getHeight() {
		return 1280;
	}

	@Implementation
	protected int getBackBufferWidth() {
		return 720;
	}

	@Implementation
	protected int getBackBufferHeight() {
		return 1280;
	}

	@Implementation
	protected float getDeltaTime() {
		return 0.1f;
	}
}
