/*
 * Adds a "succLight" particle effect at the center of an image inside a group whenever run, with
 * no star condition; the screen field is stored but not read.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.scene2d.particle.PooledParticleActor;

final class AddLightRunnable
  implements Runnable
{
  AddLightRunnable(GameScreen screen, Image image, Group group)
  {
    this.screen = screen;
    this.image = image;
    this.group = group;
  }
  
  @Override
  public final void run()
  {
    PooledParticleActor light = new PooledParticleActor("succLight");
    // Alignment 1 is the center in libGDX's Align constants.
    light.setPosition(image.getX(1), image.getY(1));
    group.addActor(light);
  }
  
  private final Image image;
  final GameScreen screen;
  private final Group group;
}
