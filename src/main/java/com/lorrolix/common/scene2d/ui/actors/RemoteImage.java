/*
 * Image that shows a named picture, using the locally cached drawable when one exists. Otherwise
 * it shows the placeholder while ImageLoader fetches the url, and RemoteImageCallback and
 * RemoteImageUpdater later swap in the fetched drawable and mark it loaded.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.lorrolix.common.utils.ImageLoader;
import com.lorrolix.common.utils.SceneUtils;

public final class RemoteImage extends Image
{
  String name;
  String url;
  Drawable placeholder;
  boolean loaded;

  public RemoteImage(String name, String url, Drawable placeholder)
  {
    this.name = name;
    this.url = url;
    this.placeholder = placeholder;
    Drawable localDrawable = SceneUtils.getLocalDrawable(name);
    if (localDrawable == null)
    {
      Gdx.app.log("lorrolix-common", "loadImage() - name=" + name + ",uri=" + url);
      ImageLoader.load(name, url, new RemoteImageCallback(this, name));
    }
    else
    {
      this.loaded = true;
      // Only the local variable changes; the placeholder field keeps the given placeholder for
      // later fallback.
      placeholder = localDrawable;
    }
    setDrawable(placeholder);
  }

  public RemoteImage(String name, String url, String placeholderName)
  {
    this(name, url, SceneUtils.createDrawable(placeholderName));
  }

  public final boolean isLoaded()
  {
    return this.loaded;
  }

  public final void markLoaded()
  {
    this.loaded = true;
  }
}
