/*
 * Completion callback for logout, built by SocializeHandler right after it removes the stored
 * account.
 */
package com.lorrolix.common.platform;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.match3.GameConstants;
import com.elnevex.socialize.SocialHub;

/**
 * Ignores the result's contents and always notifies SocialHub's logoutListener that logout happened.
 */
final class LogoutCallback
  implements ResultCallback
{
  final SocializeHandler handler;

  LogoutCallback(SocializeHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onResult(OperationResult result)
  {
    // Runs synchronously on the caller's thread, which for SocializeHandler's logout is the thread
    // processing its messages.
    SocialHub.logoutListener.onLogout();
    Gdx.app.log(GameConstants.logTag, "logout sucess"); 
    
  }
}
