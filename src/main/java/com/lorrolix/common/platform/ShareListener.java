/*
 * Adapts a share platform's action callbacks to the game's ResultCallback. Every outcome writes
 * into one shared OperationResult and passes it to the callback when one was given. Only a
 * completion of the share action marks success; cancel and error leave success as it was and just
 * set a message.
 */
package com.lorrolix.common.platform;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.badlogic.gdx.Gdx;
import com.lorrolix.social.GameTags;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

import java.util.HashMap;

final class ShareListener
  implements PlatformActionListener
{
  /**
   * May be null, in which case outcomes are only logged and recorded in result.
   */
  private final ResultCallback callback;
  private final OperationResult result;

  ShareListener(OperationResult result, ResultCallback callback)
  {
    this.result = result;
    this.callback = callback;
  }

  @Override
  public final void onCancel(Platform platform, int action)
  {
    Gdx.app.log(GameTags.TAG, "onCancel() - platform=" + platform + ",action=" + action);
    this.result.message = "onCancel";
    if (this.callback != null)
      this.callback.onResult(this.result);
  }

  @Override
  public final void onComplete(Platform platform, int action, HashMap<String, Object> data)
  {
    // Completed actions other than the share action are logged but neither update the result nor
    // call back.
    Gdx.app.log(GameTags.TAG, "onComplete() - platform=" + platform.getName() + ",action=" + action);
    // action 9 is the share action
    if (action == 9)
    {
      Gdx.app.log(GameTags.TAG, "share() - success,platform=" + platform + ",action=" + action);
      this.result.success = true;
      this.result.message = "success";
      if (this.callback != null)
        this.callback.onResult(this.result);
    }
  }

  @Override
  public final void onError(Platform platform, int action, Throwable error)
  {
    Gdx.app.log(GameTags.TAG, "onError() - platform=" + platform + ",action=" + action + ", t=" + error);
    // getMessage can be null, giving the text "onError,t=null".
    this.result.message = ("onError,t=" + error.getMessage());
    if (this.callback != null)
      this.callback.onResult(this.result);
  }
}
