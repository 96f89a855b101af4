/*
 * Top-bar HUD built from the "topPanel" template: a move or time counter, the score label, a
 * StarProgressBar and one TargetItem2 per level goal, with the score goal using
 * ProgressTargetItem. The constructor keeps the level data and the shared LevelProgress, then
 * buildLayout fills the labels and lays the goals out in a row. targetItems maps each goal type to
 * its item so callers can update goals through getTargetItem, while updateScore reads the score
 * from LevelProgress. The move count lives only as the label's text, which addMoves,
 * decrementMoves and getMoves parse back.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.PassConditionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 游戏中顶部的信息面板，包含了目标进度条、星星等
 */
public final class TopPanel extends Group {
    Group numGroup;
    Group starGroup;
    Group targetsGroup;

    Label descLabel;
    Label moveLabel;

    StarProgressBar starBar;//星星进度条
    Label scoreLabel;
    Map<String, TargetItem2> targetItems;
    LevelData levelData;
    LevelProgress scoreCounter;
    int[] starScores;

    public TopPanel(LevelData levelData, LevelProgress scoreCounter) {
        this.levelData = levelData;
        this.scoreCounter = scoreCounter;
        starScores = levelData.getStarScores();
        targetItems = new HashMap<String, TargetItem2>();

        buildLayout();
    }

    private void buildLayout() {
        Group panelGroup = (Group) UiTemplates.createActor("topPanel");
        setSize(panelGroup.getWidth(), panelGroup.getHeight());
        panelGroup.setPosition(0, 0);
        addActor(panelGroup);

        PassCondition passCondition = levelData.getPassCondition();

        starGroup = (Group) panelGroup.findActor("starGroup");
        targetsGroup = (Group) panelGroup.findActor("targetsGroup");
        numGroup = (Group) panelGroup.findActor("numGroup");
        moveLabel = (Label) panelGroup.findActor("numLabel");
        descLabel = (Label) panelGroup.findActor("descLabel");
        scoreLabel = (Label) panelGroup.findActor("scoreLabel");

        // Without a positive move limit the same label shows the time limit, so the move methods
        // below work on that number.
        if (passCondition.getMoveLimit() > 0) {
            moveLabel.setText(passCondition.getMoveLimit() + "");
        } else {
            moveLabel.setText(passCondition.getTimeLimit() + "");
        }
        // Centered from the preferred text width; every method that changes this text repeats the
        // step.
        moveLabel.setX(moveLabel.getParent().getWidth() / 2 - moveLabel.getPrefWidth() / 2);

        //星星进度
        starBar = new StarProgressBar(starScores);
        starBar.setPosition(starGroup.getWidth() / 2 - starBar.getWidth() / 2, starGroup.getHeight() / 2 - starBar.getHeight() / 2);//居中
        starGroup.addActor(starBar);

        Map<String, Integer> targetMap = passCondition.getTargetMap();
        int size = targetMap.size();
        List<Actor> items = new ArrayList<Actor>();
        if (size > 0) {
            if (targetMap != null && targetMap.size() > 0) {
                Set<String> keySet = targetMap.keySet();
                Iterator<String> it = keySet.iterator();
                while (it.hasNext()) {
                    String t = it.next();
                    // Items are created in the map's key order, which also sets their
                    // left-to-right order.
                    Integer val = targetMap.get(t);

                    TargetItem2 titem;
                    if (PassConditionType.targetScore.getType().equals(t)) {
                        // The score goal gets a progress bar, which updateScore later feeds the
                        // raw score.
                        titem = new ProgressTargetItem(PassConditionType.targetScore.getType(), val);
                    } else {
                        titem = new TargetItem2(t, val);
                    }
                    // One item per goal type; getTargetItem returns null for a type the level does
                    // not have.
                    targetItems.put(t, titem);
                    targetsGroup.addActor(titem);
                    items.add(titem);
                }
            }
        }

        // Space added before each item: 0, except exactly two goals use 20.
        float gapx = 0;
        //排成一排
        if (items.size() == 2) {
            gapx = 20;//更紧密一点，防止文字被裁
        }
        for (int i = 0; i < items.size(); i++) {
            Actor item = items.get(i);
            if (i == 0) {
                // Items hang from the top of targetsGroup, the first at x = 10 plus the gap; e.g.
                // two items 100 wide land at x = 30 and x = 150.
                item.setPosition(10 + gapx, targetsGroup.getHeight() - item.getHeight());
            } else {
                final Actor preItem = items.get(i - 1);
                float x = preItem.getX() + preItem.getWidth();
                item.setPosition(x + gapx, targetsGroup.getHeight() - item.getHeight());
            }
        }
    }

    public final TargetItem2 getTargetItem(String t) {
        return targetItems.get(t);
    }

    /**
     * Refreshes the score label, the score target and the star bars. Then it plays the highest
     * newly reached star and flags the stars below it as reached too.
     */
    public final synchronized void updateScore() {
        int score = scoreCounter.getScore();
        scoreLabel.setText(score + "");
        // Right-aligned: x is the parent width minus the text's preferred width.
        scoreLabel.setX(scoreLabel.getParent().getWidth() - scoreLabel.getPrefWidth());

        //更新目标项
        TargetItem2 scoreTargetItem = targetItems.get(PassConditionType.targetScore.getType());
        if (scoreTargetItem != null) {
            // The score goal takes the raw score, so its label reads like "1800/3000".
            scoreTargetItem.updateProgress(score);
        }

        //更新星星进度条
        StarProgressBar bar = starBar;
        // Each bar covers only its own span and the bars below it are full. With thresholds
        // {1000, 2500, 4000}, a score of 1800 fills star1Bar and sets star2Bar to 800 of 1500.
        if (score <= bar.starScores[0]) {
            bar.star1Bar.setProgress(score);
        } else if (score <= bar.starScores[1]) {
            bar.star1Bar.setProgress(bar.starScores[0]);
            bar.star2Bar.setProgress(score - bar.starScores[0]);
        } else {
            bar.star1Bar.setProgress(bar.starScores[0]);
            bar.star2Bar.setProgress(bar.starScores[1] - bar.starScores[0]);
            bar.star3Bar.setProgress(score - bar.starScores[1]);
        }

        //达到星级时播放音效和闪光动画
        if (score >= bar.starScores[2] && !bar.star3Reached) {
            // Only one branch runs per call; e.g. with thresholds {1000, 2500, 4000} a jump from
            // 900 to 4200 plays only the third-star sound and marks all three reached, so stars
            // one and two never play.
            SoundUtils.playSound("sound.get.star3");
            bar.star3Reached = bar.star2Reached = bar.star1Reached = true;
            // Each flash is a 100 by 100 animation centered on its star bar and added to the
            // StarProgressBar after the bars, so it draws over them.
            AnimationActor lighting = AnimationUtils.createAnimation("starLightingAnimation");
            lighting.setSize(100, 100);
            lighting.setPosition(bar.star3Bar.getX(Align.center), bar.star3Bar.getY(Align.center), Align.center);
            bar.star3Bar.getParent().addActor(lighting);
        } else if (score >= bar.starScores[1] && !bar.star2Reached) {
            SoundUtils.playSound("sound.get.star2");
            bar.star2Reached = bar.star1Reached = true;
            AnimationActor lighting = AnimationUtils.createAnimation("starLightingAnimation");
            lighting.setSize(100, 100);
            lighting.setPosition(bar.star2Bar.getX(Align.center), bar.star2Bar.getY(Align.center), Align.center);
            bar.star2Bar.getParent().addActor(lighting);
        } else if (score >= bar.starScores[0] && !bar.star1Reached) {
            SoundUtils.playSound("sound.get.star1");
            bar.star1Reached = true;
            AnimationActor lighting = AnimationUtils.createAnimation("starLightingAnimation");
            lighting.setSize(100, 100);
            lighting.setPosition(bar.star1Bar.getX(Align.center), bar.star1Bar.getY(Align.center), Align.center);
            bar.star1Bar.getParent().addActor(lighting);
        }
    }

    public final void addMoves(int moves) {
        // Parses the label's current text, so it must hold an integer; anything else throws
        // NumberFormatException.
        int m = Integer.parseInt(moveLabel.getText().toString()) + moves;
        moveLabel.setText(m + "");
        moveLabel.setX(moveLabel.getParent().getWidth() / 2 - moveLabel.getPrefWidth() / 2);
    }

    public final Map<String, TargetItem2> getTargetItems() {
        return targetItems;
    }

    public final void setMoves(int moves) {
        moveLabel.setText(moves + "");
        moveLabel.setX(moveLabel.getParent().getWidth() / 2 - moveLabel.getPrefWidth() / 2);
    }

    public final Group getNumGroup() {
        return numGroup;
    }

    public final void decrementMoves() {
        int m = Integer.parseInt(moveLabel.getText().toString()) - 1;
        // Clamped at zero, so extra decrements leave 0.
        if (m < 0) m = 0;
        moveLabel.setText(m + "");
        moveLabel.setX(moveLabel.getParent().getWidth() / 2 - moveLabel.getPrefWidth() / 2);
    }

    public final int getMoves() {
        // In a level without a move limit this returns the time limit until setMoves or addMoves
        // changes the label.
        return Integer.parseInt(moveLabel.getText().toString());
    }


}
