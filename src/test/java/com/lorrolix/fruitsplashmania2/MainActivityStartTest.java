/*
 * Starts MainActivity under Robolectric and checks that onCreate sets every service and shows the
 * game view. It then drives push notifications, full-screen ads, analytics, chat, network state
 * and sharing through those services. Log lines from ShadowLog and a captured System.out show
 * which code ran. Each test gets a new activity, and shared static state is cleared around it.
 */
package com.lorrolix.fruitsplashmania2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.abc.abc.ListenerManager;
import com.abc.abc.PushDemoReceiver;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.elnevex.match3.GameConstants;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LatelyChat;
import com.elnevex.socialize.bmob.entity.SocializeUser;
import com.elnevex.socialize.chat.LatelyChatStore;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.chat.ChatActivity;
import com.lorrolix.fruitsplashmania2mod.R;
import com.lorrolix.social.GameTags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Android start: MainActivity.onCreate wires every service, and each platform job runs through them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class MainActivityStartTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs the activity through create, start and resume; the log is cleared
		// afterwards so each test sees only its own messages.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLog.clear();
	}

	@After
	public void stop() {
		// The listener list is static, so it is cleared to keep one test's activity from getting
		// another test's notifications.
		ListenerManager.notificationListener.clear();
	}

	/**
	 * Returns only the message text of each log entry for the tag, in the order it was logged.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void onCreateSetsEveryServiceAndShowsTheGame() {
		Object[] services = {LorroLix.adProvider, LorroLix.rewardedAds, LorroLix.share, LorroLix.thumbnails,
				LorroLix.network, LorroLix.chat, LorroLix.leaderboards, LorroLix.analytics, LorroLix.billing,
				LorroLix.gameData, SocialHub.socializeHandler, SocialHub.socialProvider, SocialHub.socialRouter};
		for (Object service : services) {
			assertNotNull(service);
		}
		assertTrue(new File(activity.getFilesDir(), "autoShare.png").isFile());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), content.getChildAt(0));
	}

	@Test
	public void pushMessageShowsANotification() {
		activity.sendBroadcast(new Intent(activity, PushDemoReceiver.class).putExtra("title", "Daily gift")
				.putExtra("content", "Come back for coins").putExtra("type", "game")
				.putExtra("taskid", "t1").putExtra("messageid", "m1"));
		// The broadcast is only queued; idling the main looper delivers it before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		// The test expects every push to use notification id 110, so the second push below
		// replaces the first.
		Notification notification = shadowOf(manager).getNotification(110);
		assertEquals("Daily gift", notification.extras.getString(Notification.EXTRA_TITLE));
		assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
		// A later push's notification opens its own page.
		activity.sendBroadcast(new Intent(activity, PushDemoReceiver.class).putExtra("title", "Sale")
				.putExtra("type", "game").putExtra("url", "http://example.org/sale"));
		shadowOf(Looper.getMainLooper()).idle();
		notification = shadowOf(manager).getNotification(110);
		assertEquals("http://example.org/sale", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));
	}

	@Test
	public void interstitialGoesToTheNetworkTheOnlineConfigNames() {
		// The ad code writes its callbacks to System.out, so the output is captured and restored
		// in finally even if a call throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			LorroLix.adProvider.showFullScreenAd();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(console);
		}
		// The "ads" log names the class of the interstitial handler chosen for this ad.
		assertTrue(logs("ads").contains("ad = com.lorrolix.common.ads.AdmobInterstitialHandler"));
		assertTrue(out.toString().contains("onAdOpened()"));
	}

	@Test
	public void levelEventsReachAnalytics() {
		LorroLix.analytics.startLevel("3");
		LorroLix.analytics.finishLevel("3");
		LorroLix.analytics.failLevel("4");
		LorroLix.analytics.onEvent(GameConstants.clickShop);
		assertTrue(logs("umeng").containsAll(Arrays.asList(
				"level start 3", "level finish 3", "level fail 4", "event " + GameConstants.clickShop)));
	}

	private static SocializeUser player(String name) {
		SocializeUser user = new SocializeUser();
		user.setDisplayName(name);
		// The objectId read later comes from this registration.
		BmobHelper.register(user, r -> assertTrue(r.success));
		return user;
	}

	@Test
	public void openChatShowsTheOthersMessageMarksItReadAndSendsMine() {
		SocializeUser me = player("Me"), other = player("Ann");
		ChatMessage hello = new ChatMessage();
		hello.setSender(other.getObjectId());
		hello.setReceiver(me.getObjectId());
		hello.setContent("hello");
		BmobHelper.saveChatMessage(hello, r -> assertTrue(r.success));

		LorroLix.chat.openChat(me, other);
		// Robolectric only records the started intent, so the test builds ChatActivity from that
		// intent itself.
		Intent started = shadowOf(activity).getNextStartedActivity();
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
		ListAdapter messages = ((ListView) chat.findViewById(R.id.messages)).getAdapter();
		// Messages are shown as "sender name: content".
		assertEquals("Ann: hello", messages.getItem(0));
		// Opening the chat is expected to mark the other user's message as read, leaving no unread
		// messages.
		BmobHelper.getLatelyUnreadMessages(me.getObjectId(), other.getObjectId(), r -> assertEquals(0, ((List<?>) r.data).size()));

		((EditText) chat.findViewById(R.id.text)).setText("hi Ann");
		chat.findViewById(R.id.send).performClick();
		assertEquals("Me: hi Ann", messages.getItem(1));
		// Read from the other user's side: index 0 is "hello" and index 1 is the reply.
		BmobHelper.getLatelyMessages(other.getObjectId(), me.getObjectId(),
				r -> assertEquals("hi Ann", ((List<ChatMessage>) r.data).get(1).getContent()));
		// The lately-chat entry for this user must point at the other user and hold the last
		// message sent.
		LatelyChat latest = LatelyChatStore.getLatelyChats(me.getObjectId()).get(0);
		assertEquals(other.getObjectId(), latest.getReceiver());
		assertEquals("hi Ann", latest.getContent());
	}

	@Test
	public void networkDownIsReported() {
		assertTrue(LorroLix.network.isNetworkAvailable());
		ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
		// A null active network is how Robolectric reports that there is no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(LorroLix.network.isNetworkAvailable());
	}

	@Test
	public void shareWritesTheThumbnailAndSharesIt() throws Exception {
		// File names are built from the game's constants with index 1, the same way the game names
		// its own screenshots.
		File png = new File(activity.getFilesDir(), GameConstants.orgScreenShotName + 1 + GameConstants.pngSuffix);
		File jpg = new File(activity.getFilesDir(), GameConstants.screenShotName + 1 + GameConstants.jpgSuffix);
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		LorroLix.thumbnails.saveThumbnail(png.getPath(), jpg.getPath(), GameConstants.thumbnailSize);
		LorroLix.share.share("Play with me", jpg.getPath());
		Bitmap thumbnail = BitmapFactory.decodeFile(jpg.getPath());
		// 720x1280 is cut to 45x80, one sixteenth in each direction, so the 9:16 shape is kept.
		assertEquals(80, thumbnail.getHeight());
		assertEquals(45, thumbnail.getWidth());
		// The tag's log as a whole must contain the success line that share writes.
		assertTrue(logs(GameTags.TAG).toString().contains("share() - success"));
	}
}
