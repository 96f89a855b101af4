package com.lorrolix.fruitsplashmania2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;

import com.lorrolix.fruitsplashmania2mod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's R and resource package, as aapt makes them, load on the Robolectric host. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void appResourcesLoad() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("com.lorrolix.fruitsplashmania2mod", app.getPackageName());
		BitmapDrawable icon = (BitmapDrawable) app.getDrawable(R.drawable.icon);
		assertNotNull(icon.getBitmap());
		assertNotNull(app.getDrawable(R.drawable.ic_action_search));
	}
}
