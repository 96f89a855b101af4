/*
 * Extends the library Label without adding behaviour, so it draws as a plain label.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label showing a count.
 */
public class CounterLabel extends Label
{
  public CounterLabel(CharSequence text, LabelStyle style)
  {
    super(text, style);
  }
}
