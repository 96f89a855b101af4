/*
 * Row of three star-shaped progress bars, one per star threshold, spaced 50 apart. starScores must
 * hold at least three rising cumulative thresholds; each bar's maximum is the gap to the previous
 * threshold, and TopPanel.updateScore fills the bars and sets the reached flags.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.lorrolix.common.scene2d.ui.actors.ProgressBar;
import com.lorrolix.common.utils.SceneUtils;

/**
 * 游戏中顶部的星星进度条
 */
public final class StarProgressBar extends Group {
    int[] starScores;
    ProgressBar star1Bar;
    ProgressBar star2Bar;
    ProgressBar star3Bar;

    float barWidth = 45;
    float barHeight = 45;
    float spacing = 50;
    boolean star1Reached, star2Reached, star3Reached;

    public StarProgressBar(int[] starScores) {
        this.starScores = starScores;
        TextureRegion bgRegion = SceneUtils.findRegion("game/littleStarOff");
        TextureRegion barRegion = SceneUtils.findRegion("game/littleStarOn");
        // With thresholds {1000, 2500, 4000} the maxima are 1000, 1500 and 1500.
        int upper1 = starScores[0];
        int upper2 = starScores[1] - starScores[0];
        int upper3 = starScores[2] - starScores[1];
        star1Bar = new ProgressBar(upper1, bgRegion, barRegion, barWidth, barHeight);
        star2Bar = new ProgressBar(upper2, bgRegion, barRegion, barWidth, barHeight);
        star3Bar = new ProgressBar(upper3, bgRegion, barRegion, barWidth, barHeight);

        star1Bar.setPosition(0, 0);
        star2Bar.setPosition(spacing, 0);
        star3Bar.setPosition(spacing * 2, 0);
        addActor(star1Bar);
        addActor(star2Bar);
        addActor(star3Bar);
        // Width 2 * 50 + 45 = 145 runs from the first bar's left edge to the third bar's right
        // edge.
        setSize(spacing * 2 + barWidth, barHeight);
    }
}
