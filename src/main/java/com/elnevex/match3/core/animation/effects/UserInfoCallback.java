/*
 * First step of the profile lookup: on success with a user record it stores the passed-level count
 * and score in the dialog, sets statsDirty for the next act pass, then asks Bmob for the rank from
 * those two values with RankCallback.
 */
package com.elnevex.match3.core.animation.effects;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.SocializeUser;

final class UserInfoCallback implements ResultCallback {
    final ProfileDialog dialog;

    UserInfoCallback(ProfileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(OperationResult or) {
        if(or.success){
            SocializeUser sUser = (SocializeUser)or.data;
            if(sUser != null){
                //更新passLevel和score
                dialog.statsDirty = true;
                dialog.passLevels = sUser.getPassLevel();
                dialog.score = sUser.getScore();

                BmobHelper.getUserRankPosition(dialog.passLevels, dialog.score, new RankCallback(this));//获取排名
            }
        }
    }
}
