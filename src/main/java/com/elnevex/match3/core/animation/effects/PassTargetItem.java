/*
 * Builds one level-goal cell from the "targetDescItem" UI template: an icon picked for the goal
 * type and a centered count label. The static loadIcon maps a goal type string to a new Image, and
 * TargetItem2 reuses it for its own icons. The constructor copies only that Image's drawable into
 * the template's "img" actor and does not add the Image itself.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.PassConditionType;
import com.elnevex.match3.core.enums.TileType;

/**
 * 过关项目
 */
public final class PassTargetItem extends Group {
    Image icon;
    Label countLabel;

    int count;
    String targetType;
    /**
     * Starts true and is read once in the constructor to set the label's visibility; nothing shown
     * here changes it later.
     */
    boolean labelVisible;

    public PassTargetItem(String targetType, int count) {
        this.count = count;
        this.targetType = targetType;
        labelVisible = true;//默认显示数字

        Group itemGroup = (Group) UiTemplates.createActor("targetDescItem");
        itemGroup.setPosition(0, 0);
        setSize(itemGroup.getWidth(), itemGroup.getHeight());
        addActor(itemGroup);

        icon = (Image) itemGroup.findActor("img");
        countLabel = (Label) itemGroup.findActor("numLabel");
        countLabel.setText(this.count + "");
        // Centers the label in its parent from the text's preferred width, so it must come after
        // setText; e.g. parent width 120 and text width 30 give x = 45.
        countLabel.setX(countLabel.getParent().getWidth() / 2 - countLabel.getPrefWidth() / 2);

        countLabel.setVisible(labelVisible);
        // Precondition: targetType must match one of loadIcon's branches, because an unmatched
        // type yields null.
        Image loadedImg = loadIcon(this.targetType);
        icon.setDrawable(loadedImg.getDrawable());
        setSize(itemGroup.getWidth(), itemGroup.getHeight());
    }

    /**
     * Tests the branches in order and returns a new Image, or null when none match. A type found
     * inside "ABCDEF" takes the first branch, e.g. "C" loads "elements/eleC". All four barrier
     * codes and the clearBarriers condition share the plain barrier image.
     */
    public static Image loadIcon(String targetType) {
        Image icon = null;
        if ("ABCDEF".contains(targetType)) {//这是方块，获取方块的图片
            String elementImg = "elements/ele" + targetType;
            icon = SceneUtils.createImage(elementImg);
        } else if (ElementType.barrier.getCode().equals(targetType)
                || ElementType.barrier2.getCode().equals(targetType)
                || ElementType.barrier3.getCode().equals(targetType)
                || ElementType.barrier4.getCode().equals(targetType)
                ) {
            icon = SceneUtils.createImage(ElementType.barrier.getImageName());
        } else if (ElementType.dropableBarrier.getCode().equals(targetType)) {
            icon = SceneUtils.createImage(ElementType.dropableBarrier.getImageName());
        } else if (PassConditionType.clearTiles.getType().equals(targetType)) {
            icon = SceneUtils.createImage(TileType.tile1.getImageName());
        } else if (PassConditionType.clearBarriers.getType().equals(targetType)) {
            icon = SceneUtils.createImage(ElementType.barrier.getImageName());
        } else if (PassConditionType.freeMovableBind.getType().equals(targetType)) {
            icon = SceneUtils.createImage("elements/movableBindImg");
        } else if (PassConditionType.freeUnmovableBind.getType().equals(targetType)) {
            icon = SceneUtils.createImage("elements/unmovableBindImg");
        } else if (PassConditionType.targetScore.getType().equals(targetType)) {
            icon = SceneUtils.createImage("elements/halfStar");
        } else if (PassConditionType.bringGoals.getType().equals(targetType)) {
            icon = SceneUtils.createImage(ElementType.goal.getImageName());
        } else if (PassConditionType.clearFrozens.getType().equals(targetType)) {
            icon = SceneUtils.createImage("elements/frozenImg");
        }

        return icon;
    }

}
