/*
 * Lays out one PassTargetItem per goal with a positive count in a single row in the map's key
 * order, each 120 wide, and keeps them in items. Goals with a null or non-positive count are
 * skipped and leave no gap.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.elnevex.match3.core.entity.PassCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 需要达成的目标列表面板
 */
public final class TargetListPanel extends Group {
    List<PassTargetItem> items = new ArrayList<PassTargetItem>();

    public TargetListPanel(PassCondition passCondition) {
        buildItems(passCondition);
    }

    private void buildItems(PassCondition passCondition) {
        Map<String, Integer> targetMap = passCondition.getTargetMap();
        int itemWidth = 120;
        int itemHeight = 150;
        int index = 0;
        for (String targetType : targetMap.keySet()) {
            if (targetMap.get(targetType) == null || targetMap.get(targetType) <= 0) {
                continue;
            }
            int targetCount = targetMap.get(targetType);
            PassTargetItem targetItem = new PassTargetItem(targetType, targetCount);
            targetItem.setPosition(index * itemWidth, 0);
            addActor(targetItem);
            items.add(targetItem);
            index++;
        }
        // Equals index * 120; e.g. three shown goals give 360 by 150, and none gives width 0.
        setSize((index - 1) * itemWidth + itemWidth, itemHeight);
    }

}
