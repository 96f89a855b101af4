/*
 * Score-goal cell that adds a progress bar to TargetItem2's count label. It swaps in the
 * "progressTargetItem" template, places a ProgressBar sized to the template's "progressGroup" with
 * targetCount as maximum, and advances the bar whenever refresh runs.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.lorrolix.common.scene2d.ui.actors.ProgressBar;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;

/**
 * 以进度条显示的过关目标
 */
public final class ProgressTargetItem extends TargetItem2 {
    /**
     * Must stay without an initializer: it is assigned during the base constructor, and an
     * initializer would run afterwards and reset it to null.
     */
    ProgressBar progressBar;

    public ProgressTargetItem(String targetType, Integer targetCount) {
        super(targetType, targetCount);
    }

    @Override
    protected void loadTemplate() {
        itemGroup = (Group) UiTemplates.createActor("progressTargetItem");
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        Group progressGroup = (Group) itemGroup.findActor("progressGroup");
        TextureRegion bgRed = SceneUtils.findRegion("game/progressBg");
        TextureRegion bgGreen = SceneUtils.findRegion("game/progressBar");
        progressBar = new ProgressBar(targetCount, bgRed, bgGreen, progressGroup.getWidth(), progressGroup.getHeight());
        progressGroup.addActor(progressBar);
    }

    @Override
    public void refresh() {
        super.refresh();

        progressBar.setProgress(progress);
    }
}
