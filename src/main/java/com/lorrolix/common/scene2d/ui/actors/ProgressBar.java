package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the background stretched to the actor, then the left part of the bar image, cropped to
 * progress / max. A max of 0 or less counts as full.
 */
public class ProgressBar extends Actor
{
  private final float max;
  private final TextureRegion background;
  private final TextureRegion bar;
  private final TextureRegion shown = new TextureRegion();
  private float progress;

  /**
   * A bar whose progress runs from 0 to 1.
   */
  public ProgressBar(TextureRegion background, TextureRegion bar)
  {
    this(1, background, bar, background.getRegionWidth(), background.getRegionHeight());
  }

  public ProgressBar(int max, TextureRegion background, TextureRegion bar, float width, float height)
  {
    this.max = max;
    this.background = background;
    this.bar = bar;
    setSize(width, height);
  }

  public final void setProgress(float progress)
  {
    this.progress = progress;
  }

  @Override
  public void draw(Batch batch, float parentAlpha)
  {
    Color color = getColor();
    batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    batch.draw(this.background, getX(), getY(), getWidth(), getHeight());
    float fraction = this.max <= 0 ? 1 : MathUtils.clamp(this.progress / this.max, 0, 1);
    if (fraction > 0)
    {
      this.shown.setRegion(this.bar, 0, 0, Math.round(this.bar.getRegionWidth() * fraction), this.bar.getRegionHeight());
      batch.draw(this.shown, getX(), getY(), getWidth() * fraction, getHeight());
    }
  }
}
