/*
 * Only on a successful download does this schedule the drawable swap; a failed load leaves the
 * placeholder showing.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

final class RemoteImageCallback
  implements ResultCallback
{
  final RemoteImage owner;
  private final String name;

  RemoteImageCallback(RemoteImage remoteImage, String name)
  {
    this.owner = remoteImage;
    this.name = name;
  }

  @Override
  public final void onResult(OperationResult result)
  {
    // postRunnable moves the swap onto the render thread, where scene2d actors may be changed.
    if (result.success)
    	Gdx.app.postRunnable(new RemoteImageUpdater(this, this.name));
  }
}
