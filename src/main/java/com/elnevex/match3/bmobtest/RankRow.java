/*
 * One leaderboard entry built from the "leaderboardLine" template. It is sized to the template and
 * filled with the rank, avatar, name, score and passed level. RankRowClickListener makes it
 * clickable and reads its stored user and screen.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.font.FontLabel;
import com.lorrolix.common.font.FontManager;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.socialize.SocialUser;

final class RankRow extends Group {
	final LeaderboardScreen leaderboardScreen;
	
	public RankRow(LeaderboardScreen leaderboardScreen,int rank, SocialUser socialUser) {
		this.leaderboardScreen=leaderboardScreen;
		// Assigned first because the avatar, name and score setup below reads this field rather
		// than the parameter.
		this.user = socialUser;
		Group root = (Group) UiTemplates.createActor("leaderboardLine");
		this.setSize(root.getWidth(), root.getHeight());
		root.setPosition(0,0);
		this.addActor(root);

		Image crownImg = (Image) root.findActor("crownImg");
		Image rowBg = (Image) root.findActor("rowBg");
		Image headImg = (Image) root.findActor("headImg");
		Label rankLabel = (Label) root.findActor("rankLabel");
		Label scoreLabel = (Label) root.findActor("scoreLabel");
		Label levelLabel = (Label) root.findActor("levelLabel");
		Group nameGroup = (Group) root.findActor("nameGroup");

		
		// Ranks 1 to 3 show a crown image chosen by rank ("others/crown1" to "others/crown3")
		// instead of the number; other ranks show the number and switch to the rowBg2 background.
		if(rank==1||rank==2||rank==3){
			crownImg.setVisible(true);
			rankLabel.setVisible(false);
			crownImg.setDrawable(SceneUtils.createDrawable("others/crown" + rank));
		}else{
			crownImg.setVisible(false);
			rankLabel.setVisible(true);
			rowBg.setDrawable(SceneUtils.createDrawable("others/rowBg2"));
		}

		// The remote avatar is laid over the template's headImg at the same size and position,
		// with "map/headSomeone" passed as the third argument.
		RemoteImage ri = new RemoteImage(user.getChannalUserId(),user.getHeadPicUrl(), "map/headSomeone");
		ri.setSize(headImg.getWidth(), headImg.getHeight());
		ri.setPosition(headImg.getX(), headImg.getY());
		root.addActor(ri);

		Color nameColor=Color.BLACK;
		// Names in the top three are red; all other names are black.
		if(rank==1||rank==2||rank==3){
			nameColor=Color.RED;
		}
		FontLabel nameLabel = FontManager.createLabel(user.getDisplayName(),nameColor);
		SceneUtils.centerLabelVertically(nameLabel, nameGroup);
		nameGroup.addActor(nameLabel);

		scoreLabel.setText(String.valueOf(user.getScore()));
		levelLabel.setText(String.valueOf(user.getPassLevel()));
		rankLabel.setText(String.valueOf(rank));
		
		SceneUtils.centerOrigin(levelLabel);
		SceneUtils.centerOrigin(rankLabel);
		this.addListener(new RankRowClickListener(this));
	}
	
	SocialUser user;
}
