/*
 * Shows one level goal: the target's icon, loaded through PassTargetItem.loadIcon, and either the
 * remaining count with a pending mark or, when nothing remains, a done mark.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;

public final class TargetItem extends Group {
	String targetName;
	int count;
	Image icon;
	Label countLabel;
	Actor doneMark;
	Actor pendingMark;

	public TargetItem(String targetName, int count) {
		this.count = count;
		this.targetName = targetName;
		Group group = (Group) UiTemplates.createActor("targetDescItem");
		group.setPosition(0.0F, 0.0F);
		setSize(group.getWidth(), group.getHeight());
		addActor(group);
		this.icon = ((Image) group.findActor("img"));
		this.countLabel = ((Label) group.findActor("numLabel"));
		this.doneMark = group.findActor("yes");
		this.pendingMark = group.findActor("no");
		Image image = PassTargetItem.loadIcon(this.targetName);
		this.icon.setDrawable(image.getDrawable());
		// count is what is still to collect. Zero or a negative value, as when more were collected
		// than required, counts as done and hides the number.
		if (this.count > 0) {
			this.countLabel.setText("" + this.count);
			this.countLabel.setX(this.countLabel.getParent().getWidth() / 2
					- this.countLabel.getPrefWidth() / 2.0F);
			this.countLabel.setVisible(true);
			this.pendingMark.setVisible(true);
			this.doneMark.setVisible(false);
		} else {
			this.countLabel.setVisible(false);
			this.doneMark.setVisible(true);
			this.pendingMark.setVisible(false);
		}
	}
}
