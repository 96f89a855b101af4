/*
 * Top-bar goal cell showing an icon, a "progress/target" label and a check mark once the target is
 * met. The constructor runs loadTemplate, setupViews and refresh in that order; subclasses
 * override the first two to swap the template and add views, and refresh to redraw their extras.
 * updateProgress and incrementProgress set the count and pulse the label; reaching the target
 * shows and pulses the check mark on every such call but plays the collected sound only once per
 * item.
 */
package com.elnevex.match3.core.animation.effects;

import static com.badlogic.gdx.math.Interpolation.exp5;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;

/**
 * 顶部的目标项
 */
public class TargetItem2 extends Group {
    Group itemGroup;
    Image icon;
    Label countLabel;
    Image okImage;

    boolean collected;

    int targetCount;
    int progress;
    String targetType;

    public TargetItem2(String targetType, Integer targetCount) {
        this.targetType = targetType;
        this.targetCount = targetCount;
        this.progress = 0;

        // These run before any subclass field initializers, so overrides must not depend on values
        // those initializers set.
        loadTemplate();
        setupViews();

        refresh();
    }

    protected void loadTemplate() {
        itemGroup = (Group) UiTemplates.createActor("targetItem");
    }

    public final synchronized void updateProgress(int progress) {
        this.progress = progress;

        refresh();

        countLabel.addAction(sequence(scaleTo(1.5f, 1.5f, 0.1f), scaleTo(1f, 1f, 0.1f)));

        // Progress past the target still counts, e.g. 12 of 10 shows "12/10" and the check mark
        // pulses again.
        if (this.progress >= targetCount) {
            okImage.setVisible(true);

            okImage.addAction(sequence(scaleTo(2, 2, 0.2f, exp5), scaleTo(1f, 1f, 0.2f, exp5)));
            if (!collected) {
                SoundUtils.playSound("sound.element.collected");

                collected = true;
            }
        }
    }

    protected void setupViews() {
        itemGroup.setPosition(0, 0);
        setSize(itemGroup.getWidth(), itemGroup.getHeight());
        addActor(itemGroup);

        Image loadedImg = PassTargetItem.loadIcon(targetType);
        icon = (Image) itemGroup.findActor("img");
        icon.setDrawable(loadedImg.getDrawable());
        countLabel = (Label) itemGroup.findActor("numLabel");
        okImage = (Image) itemGroup.findActor("ok");
        okImage.setVisible(false);

        // Centered origins make the scale actions grow from the middle instead of the lower-left
        // corner.
        SceneUtils.centerOrigin(icon);
        SceneUtils.centerOrigin(okImage);
    }

    public synchronized void refresh() {
        countLabel.setText(progress + "/" + targetCount);
        // Recentered and re-originated after each text change so the label stays centered and its
        // pulse scales from its middle.
        countLabel.setX(countLabel.getParent().getWidth() / 2 - countLabel.getPrefWidth() / 2);
        countLabel.setOrigin(countLabel.getPrefWidth() / 2, countLabel.getPrefHeight() / 2);
    }

    public final synchronized void incrementProgress() {
        progress++;
        updateProgress(progress);
    }

    /**
     * Negative once progress has passed targetCount.
     */
    public final int getRemaining() {
        return targetCount - progress;
    }

    public final void playBounceAnimation() {
        icon.addAction(sequence(scaleTo(1.5f, 1.5f, 0.2f, exp5), scaleTo(1f, 1f, 0.2f, exp5)));
    }

}
