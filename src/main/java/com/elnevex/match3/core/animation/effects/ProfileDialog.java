/*
 * Profile panel loaded from "ui/component/profile_dialog.xml" that shows either a logged-in view
 * with name, avatar and stats or a not-logged-in view with a login button. For a logged-in user
 * the constructor fills the stat labels with "loading..." and starts a Bmob lookup;
 * UserInfoCallback and then RankCallback write the results into the package-private fields and set
 * statsDirty or rankDirty. act, run on the stage's update pass, copies those fields into the
 * labels and clears the flags, so the callbacks only set fields and never touch the labels.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.user.CurrentUser;
import com.elnevex.socialize.SocialHub;
import com.elnevex.socialize.SocialUser;
import com.elnevex.socialize.bmob.BmobHelper;

/**
 * 个人信息面板
 */
public final class ProfileDialog extends Group {
	Label passLevelsLabel;
	Label scoreLabel;
	Label rankLabel;

	private Actor closeButton;
	private Actor shareButton;
    private Actor loginButton;
    private Image headImage;

    Label nameLabel;

    int passLevels;
    int score;
    int rank = 0;
    boolean statsDirty;//查询了最新的得分和关卡。
    boolean rankDirty;//查询了排名

	public ProfileDialog() {
		Group dialogGroup = UiLoader.load("ui/component/profile_dialog.xml");
		addActor(dialogGroup);
		setSize(dialogGroup.getWidth(), dialogGroup.getHeight());

        closeButton = dialogGroup.findActor("close");
        shareButton = dialogGroup.findActor("share");
        loginButton = dialogGroup.findActor("loginWithFacebook");
        headImage = (Image) dialogGroup.findActor("head");
        nameLabel = (Label) dialogGroup.findActor("myName");
        passLevelsLabel = (Label) dialogGroup.findActor("passLevelsLabel");
        scoreLabel = (Label) dialogGroup.findActor("myScoreLabel");
        rankLabel = (Label) dialogGroup.findActor("myRankLabel");

        //判断是否登陆
        Group hasLogin = (Group) dialogGroup.findActor("hasLogin");
        Group notLogin = (Group) dialogGroup.findActor("notLogin");
        // No social handler or no login shows the login view; a logged-in user without a display
        // name falls back to that view below as well.
        if (SocialHub.socializeHandler == null || !SocialHub.socializeHandler.isLoggedIn()) {
            hasLogin.setVisible(false);
            notLogin.setVisible(true);
        } else {
            SocialUser user = SocialHub.socialProvider.getCurrentUser();
            if (user == null || user.getDisplayName() == null) {
                hasLogin.setVisible(false);
                notLogin.setVisible(true);
            } else {
                hasLogin.setVisible(true);
                notLogin.setVisible(false);

                String displayName = "user";
                if (user != null) {
                    displayName = user.getDisplayName();
                }
                CurrentUser.setName(displayName);

                nameLabel.setText(displayName);
                passLevelsLabel.setText("loading...");
                scoreLabel.setText("loading...");
                rankLabel.setText("loading...");

                // The lookup is keyed by the user's channel id, and the callback chain holds this
                // dialog until its results arrive.
                final SocialUser currentUser = SocialHub.socialProvider.getCurrentUser();
                if(currentUser != null){
                    //从Bmob后台获取最新的用户信息
                    BmobHelper.getBmobUserByChannalUserId(currentUser.getChannalUserId(), new UserInfoCallback(this));
                }

                // RemoteImage is built from the user's head picture file name and URL with
                // "map/headSomeone" as its third argument; only its current drawable is copied
                // into headImage.
                RemoteImage headPic = new RemoteImage(user.getHeadPicFileName(), user.getHeadPicUrl(), "map/headSomeone");
                headImage.setDrawable(headPic.getDrawable());
            }
        }

		// Attached in both login states; each listener receives this dialog so close can remove
		// it.
		closeButton.addListener(new CloseClickListener(this));
		shareButton.addListener(new ShareClickListener(this));
		loginButton.addListener(new LoginClickListener(this));
	}

    @Override
    public void act(float dt) {
        super.act(dt);

        if(statsDirty){
            statsDirty = false;
            passLevelsLabel.setText(passLevels+"");
            scoreLabel.setText(score+"");
        }
        if(rankDirty){
            rankDirty = false;
            rankLabel.setText(rank+"");
        }
    }

}
