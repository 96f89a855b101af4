package com.elnevex.socialize;

import static com.elnevex.socialize.SocialTestHost.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.providers.SocialProvider;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.platform.SocializeHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Connecting from the menu: SocializeHandler.login() runs the login chain, which reports to the menu. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private final BlockingQueue<OperationResult> results = new ArrayBlockingQueue<OperationResult>(1);
	private SocializeHandler handler;

	@Before
	public void setUp() {
		SocialTestHost.install(dir.getRoot());
		SocialHub.socialProvider = new SocialProvider();
		SocialHub.menuScreen = results::add;
		handler = new SocializeHandler(Robolectric.buildActivity(Activity.class).get());
	}

	@After
	public void tearDown() {
		System.clearProperty("signin.id");
		System.clearProperty("signin.name");
		// the sign-in stand-in keeps its account for the process: sign out before the next test
		cn.sharesdk.framework.ShareSDK.getPlatform(null, cn.sharesdk.facebook.Facebook.NAME).removeAccount();
	}

	private OperationResult connect() throws InterruptedException {
		handler.login();
		shadowOf(Looper.getMainLooper()).idle();
		return results.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void withAnAccountThePlayerLogsInOnceRegisteredAndIsKeptAcrossRestarts() throws Exception {
		System.setProperty("signin.id", "fb42");
		System.setProperty("signin.name", "Ada");
		OperationResult first = connect();
		assertTrue(String.valueOf(first), first.success);
		assertTrue(handler.isLoggedIn());
		String id = SocialHub.socialProvider.getCurrentUser().getObjectId();
		assertEquals("Ada", new SocialProvider().getCurrentUser().getDisplayName());

		assertTrue(connect().success); // the second time the player is found, not registered again
		assertEquals(id, SocialHub.socialProvider.getCurrentUser().getObjectId());
		assertEquals(1, ((List<?>) data(cb -> BmobHelper.getUserTopRank(1, 10, cb))).size());
	}

	@Test
	public void withNoAccountTheGameStaysLoggedOutAndSaysSo() throws Exception {
		OperationResult result = connect();
		assertFalse(result.success);
		assertEquals("Network error!", result.message);
		assertFalse(handler.isLoggedIn());
		assertNull(SocialHub.socialProvider.getCurrentUser());
	}
}
