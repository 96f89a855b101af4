/*
 * Registers a user in a backend file held in a temporary folder and makes that user the provider's
 * current user. Scores are then submitted through the router, and the stored level records and
 * user are read back. Each submit waits for a successful result through data.
 */
package com.elnevex.socialize.providers;

import static com.elnevex.socialize.SocialTestHost.data;
import static org.junit.Assert.assertEquals;

import com.elnevex.socialize.SocialTestHost;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.LevelData;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.List;

public class SocialRouterTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static void submit(SocialRouter router, int level, int score) {
		LevelData d = new LevelData();
		d.setLevel(level);
		d.setScore(score);
		d.setStarNum(1);
		// Only one star per submit, so scores alone decide which record is kept.
		data(cb -> router.submit(d, cb));
	}

	@Test
	public void submittedScoreKeepsEachLevelsBestAndUpdatesTotals() {
		SocialTestHost.install(dir.getRoot());
		SocializeUser me = new SocializeUser();
		// Registration gives me the object id that is used later to read the records and the user
		// back.
		data(cb -> BmobHelper.register(me, cb));
		SocialProvider provider = new SocialProvider();
		provider.setCurrentUser(me);
		SocialRouter router = new SocialRouter(provider);
		submit(router, 1, 4000);
		submit(router, 2, 3000);
		// Level 1: 3500 is below the stored 4000, so 4000 stays. Level 2: 4500 replaces 3000.
		submit(router, 1, 3500);
		submit(router, 2, 4500);

		List<LevelData> records = (List<LevelData>) data(cb -> BmobHelper.getUserAllLevelData(me.getObjectId(), cb));
		assertEquals(2, records.size());
		assertEquals(4000, (int) records.get(0).getScore());
		assertEquals(4500, (int) records.get(1).getScore());
		SocializeUser stored = (SocializeUser) data(cb -> BmobHelper.getBmobUser(me.getObjectId(), cb));
		assertEquals(2, (int) stored.getPassLevel());
		// The total is the sum of each level's best score: 4000 + 4500 = 8500.
		assertEquals(8500, (int) stored.getScore());
		// The provider's in-memory user holds the same total as the stored one.
		assertEquals(8500, (int) provider.getCurrentUser().getScore());
	}
}
