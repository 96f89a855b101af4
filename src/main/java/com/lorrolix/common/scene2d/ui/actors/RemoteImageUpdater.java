/*
 * Runs on the render thread after a successful download and sets the owning RemoteImage's drawable
 * from the local cache.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.lorrolix.common.utils.SceneUtils;

final class RemoteImageUpdater
  implements Runnable
{
  final RemoteImageCallback callback;
  private final String name;

  RemoteImageUpdater(RemoteImageCallback callback, String name)
  {
    this.callback = callback;
    this.name = name;
  }

  @Override
  public final void run()
  {
    Drawable drawable = SceneUtils.getLocalDrawable(this.name);
    // If the name still isn't cached, falls back to the placeholder and leaves the image marked
    // not loaded.
    if (drawable == null)
    drawable = this.callback.owner.placeholder;
    else
    this.callback.owner.markLoaded();
    this.callback.owner.setDrawable(drawable);
  }
}
