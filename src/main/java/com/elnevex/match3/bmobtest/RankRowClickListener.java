/*
 * Handles a click on a leaderboard row. For a logged-in user whose objectId matches the row's
 * user, it shows a warning that you cannot chat with yourself. For any other row it opens a chat
 * and logs an analytics event. Without a login it shows a dialog whose OK action runs a
 * ReloadScreenTask.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.core.animation.effects.SimpleDialog;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.SocialUser;

final class RankRowClickListener extends ClickListener {
	final RankRow row;
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The null check comes first, so isLoggedIn is never called on a missing handler.
		if(SocialHub.socializeHandler!=null&&SocialHub.socializeHandler.isLoggedIn()){
			SocialUser currentUser=SocialHub.socialProvider.getCurrentUser();
			if(currentUser.getObjectId().equals(row.user.getObjectId())){
				SimpleDialog sd=new SimpleDialog("Info","You can not chat with yourself!");
				SceneUtils.centerInStage(sd, row.leaderboardScreen.stage);
				row.leaderboardScreen.stage.addActor(sd);
			}else if(LorroLix.chat!=null){
				LorroLix.chat.openChat(currentUser,row.user);
				
				// Analytics is optional, and the event is sent only after a chat was opened.
				if(LorroLix.analytics!=null){
					LorroLix.analytics.onEvent(GameConstants.gotoChat);
				}
			}
		}else{
			ReloadScreenTask task=new ReloadScreenTask(this);
			SimpleDialog sd=new SimpleDialog("Info","Please login first!");
			sd.setOnOk(task);
			SceneUtils.centerInStage(sd, row.leaderboardScreen.stage);
			row.leaderboardScreen.stage.addActor(sd);
		}
		super.clicked(event, x, y);
	}

	RankRowClickListener(RankRow row) {
		super();
		this.row = row;
	}
}
