/*
 * Handles the result of the user lookup started by a ChatLineGroup. It sets userLoaded and user
 * only for a successful result with non-null data, and ChatLineGroup.act applies them on its next
 * frame. A failed lookup changes nothing.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.socialize.bmob.entity.SocializeUser;

final class UserLoadListener implements ResultCallback {
    final ChatLineGroup chatLine;

    UserLoadListener(ChatLineGroup chatLine) {
        this.chatLine = chatLine;
    }

    @Override
    public final void onResult(OperationResult result) {
        if (result.success && result.data != null) {
            chatLine.userLoaded = true;
            SocializeUser user = (SocializeUser) result.data;
            chatLine.user = user;
        }
    }
}
