/*
 * Adds a "succLight" particle effect at the center of an image inside a group when run, but only
 * for a star count of two or more.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.scene2d.particle.PooledParticleActor;

final class AddLightIfTwoRunnable
  implements Runnable
{
  AddLightIfTwoRunnable(GameScreen screen, int stars, Image image, Group group)
  {
    this.screen = screen;
    this.stars = stars;
    this.image = image;
    this.group = group;
  }
  
  @Override
  public final void run()
  {
    // For example, stars 1 adds nothing, while 2 or 3 each add one effect.
    if (stars >= 2)
    {
      PooledParticleActor light = new PooledParticleActor("succLight");
      light.setPosition(image.getX(1), image.getY(1));
      group.addActor(light);
    }
  }
  
  private final Image image;
  private final int stars;
  final GameScreen screen;
  private final Group group;
}
