/*
 * Lays out one TargetItem per goal in a horizontal row, each showing the required count minus the
 * collected count for that target.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TargetPanel extends Group {
	List<TargetItem> items;
	LevelProgress progress;
	PassCondition passCondition;

	public TargetPanel(LevelProgress progress,PassCondition passCondition) {
		this.items = new ArrayList<TargetItem>();
		this.progress = progress;
		this.passCondition = passCondition;
		buildItems();
	}

	private void buildItems() {
		Map<String, Integer> collectedCounts = this.progress.getTargetCounts();
		Map<String, Integer> targetMap = this.passCondition.getTargetMap();
		int i = 0;
		Iterator<String> iterator = targetMap.keySet().iterator();
		while (iterator.hasNext()) {
			String str = iterator.next();
			// A target is skipped when either map lacks its key or the required count is not
			// positive, so only goals with both a requirement and a progress entry appear.
			if ((targetMap.get(str)==null)||(collectedCounts.get(str)==null)||(targetMap.get(str)<=0))
                        {
				continue;
			}
			int j = targetMap.get(str);
			j -= collectedCounts.get(str);
			TargetItem targetItem = new TargetItem(str, j);
			targetItem.setPosition(120 * i, 0.0F);
			addActor(targetItem);
			i++;
			this.items.add(targetItem);
		}
		// Width is 120 per shown item: 3 items give (3-1)*120+120 = 360, and none gives 0.
		setSize((i - 1) * 120 + 120, 150.0F);
	}
}
