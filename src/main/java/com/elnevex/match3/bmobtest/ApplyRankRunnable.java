/*
 * Draws one fetched leaderboard page on the libGDX thread. It first hands every display name's
 * characters to FontManager, then appends one RankRow per user to the rank table. Finally it
 * clears the stored users, advances the page and hides the spinner.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.font.FontManager;
import com.elnevex.match3.GameConstants;
import com.elnevex.socialize.SocialUser;
import com.elnevex.socialize.bmob.entity.SocializeUser;

import java.util.List;

final class ApplyRankRunnable implements Runnable {
	final RankCallback callback;
	
	@Override
	public final void run() {
		LeaderboardScreen leaderboardScreen = callback.screen;
		
		List<SocializeUser> users = leaderboardScreen.users;
		
		try {
			// All names are joined so the font gets their glyphs in one addChars call before rows
			// create name labels; a failure here is only logged, and rows are still built.
			String fontFamilyText = "";
			for (int i = 0; i < users.size(); i++) {
				SocializeUser user = users.get(i);
				String currentDisplayName = user.getDisplayName();
				if (currentDisplayName != null) {
					fontFamilyText += currentDisplayName;
				}
			}
			FontManager.addChars(fontFamilyText);
		} catch (Exception exception) {
			Gdx.app.error(GameConstants.logTag,"addFont() - error,e=" + exception.getMessage(), exception);
		}
		
		for (int i = 1; i <= leaderboardScreen.users.size(); i++) {
			SocialUser user = leaderboardScreen.users.get(i - 1);
			// Ranks continue across pages: with page 2 and pageSize 20, the first user gets
			// (2-1)*20+1 = 21.
			int rank = (leaderboardScreen.page - 1)* leaderboardScreen.pageSize + i;
			RankRow row = new RankRow(leaderboardScreen, rank, user);
			leaderboardScreen.rankTable.row();
			leaderboardScreen.rankTable.add(row);
		}
		leaderboardScreen.users = null;
		leaderboardScreen.page++;
		
		leaderboardScreen.loadingImage.setVisible(false);
	}

	ApplyRankRunnable(RankCallback callback) {
		this.callback = callback;
	}
}
