/*
 * A two-button message dialog built from the simpleDialog template. Title and message labels are
 * centred in their parents. The ok button removes the dialog and runs the optional onOk action,
 * while the close button only removes it.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;

public final class SimpleDialog extends Group
{
  String title;
  String message;
  Runnable onOk;
  Label titleLabel;
  Label messageLabel;
  Actor okButton;
  Actor closeButton;

  public SimpleDialog(String title, String message)
  {
    this.title = title;
    this.message = message;

    // The template's own size replaces this size a few lines below.
    setSize(720.0F, 1280.0F);

    Group group = (Group)UiTemplates.createActor("simpleDialog");
    group.setPosition(0.0F, 0.0F);
    setSize(group.getWidth(), group.getHeight());
    addActor(group);

    this.titleLabel = ((Label)group.findActor("titleLabel"));
    this.messageLabel = ((Label)group.findActor("descLabel"));
    this.okButton = group.findActor("ok");
    this.closeButton = group.findActor("close");

    this.titleLabel.setText(this.title);
    this.messageLabel.setText(this.message);
    this.titleLabel.setX(this.titleLabel.getParent().getWidth() / 2.0F - this.titleLabel.getPrefWidth() / 2.0F);
    this.messageLabel.setX(this.messageLabel.getParent().getWidth() / 2.0F - this.messageLabel.getPrefWidth() / 2.0F);

    this.okButton.addListener(new OkClickListener(this));
    this.closeButton.addListener(new CancelClickListener(this));
  }

  /**
   * Must be set before the user clicks ok; with null, ok only closes the dialog.
   */
  public final void setOnOk(Runnable onOk) {
    this.onOk = onOk;
  }
}
