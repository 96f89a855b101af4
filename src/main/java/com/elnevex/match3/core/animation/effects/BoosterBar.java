/*
 * Lays out a level's booster buttons from the propBar template and keeps one BoosterItem per
 * BoosterType in a map. The first slot holds either the extra-moves or the extra-time booster,
 * depending on which limit the pass condition sets. Remove-one, bomb and cross follow at fixed x
 * offsets. Counts come from PlayerData at construction and again in refreshCounts. useBooster
 * clears the highlighted selection before decrementing an item, and each item gets a
 * BoosterClickListener bound to this bar.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lorrolix.common.uiediter.UiActions;
import com.lorrolix.common.uiediter.UiTemplates;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.entity.LevelProgress;
import com.elnevex.match3.core.entity.PassCondition;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.utils.PlayerData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 道具栏
 *
 */
public final  class BoosterBar extends Group{
    /**
     * Highlighted booster, reset to null by clearSelection and read through getSelected.
     */
    BoosterItem selected;
    Map<BoosterType,BoosterItem> boosters;
    PassCondition passCondition;
    LevelProgress progress;
    Match3Board board;
    public BoosterBar(PassCondition passCondition,LevelProgress progress){
        this.passCondition = passCondition;
        this.progress = progress;
        this.boosters = new HashMap<BoosterType,BoosterItem>();

        // 加载属性栏
        Group propBar = (Group) UiTemplates.createActor("propBar");
        propBar.setPosition(0, 0);
        setSize(propBar.getWidth(), propBar.getHeight());
        this.addActor(propBar);
        Group propGroup = (Group) propBar.findActor("propGroup");

        // 根据不同的过关条件添加第一个额外步或时间
        BoosterItem addMoreItem = null;
        // A move limit wins over a time limit. When both are positive, only the addMoves slot is
        // built, so the map never holds both addMoves and addTimes.
        if(this.passCondition.getMoveLimit()>0){
            int count = PlayerData.getBoosterCount(BoosterType.addMoves);
            addMoreItem = new BoosterItem(this,BoosterType.addMoves, count);
            addMoreItem.setPosition(0,0);
            boosters.put(BoosterType.addMoves,addMoreItem);
        }else if(this.passCondition.getTimeLimit()>0){
            int count = PlayerData.getBoosterCount(BoosterType.addTimes);
            addMoreItem = new BoosterItem(this,BoosterType.addTimes, count);
            addMoreItem.setPosition(0,0);
            boosters.put(BoosterType.addTimes,addMoreItem);
        }
        propGroup.addActor(addMoreItem);
        int count = PlayerData.getBoosterCount(BoosterType.removeOne);
        final BoosterItem propDecrItem = new BoosterItem(this,BoosterType.removeOne, count);
        // Slots sit 146 units apart, at x 0, 146, 292 and 438.
        propDecrItem.setPosition(146,0);
        boosters.put(BoosterType.removeOne,propDecrItem);
        propGroup.addActor(propDecrItem);
        count = PlayerData.getBoosterCount(BoosterType.bomb);
        BoosterItem bombItem = new BoosterItem(this,BoosterType.bomb, count);
        bombItem.setPosition(292,0);
        boosters.put(BoosterType.bomb,bombItem);
        propGroup.addActor(bombItem);
        count = PlayerData.getBoosterCount(BoosterType.cross);
        final BoosterItem crossItem = new BoosterItem(this,BoosterType.cross, count);
        crossItem.setPosition(438,0);
        boosters.put(BoosterType.cross,crossItem);
        propGroup.addActor(crossItem);

        addBoosterListener(addMoreItem);
        addBoosterListener(bombItem);
        addBoosterListener(crossItem);
        addBoosterListener(propDecrItem);
    }

    private void addBoosterListener(final BoosterItem booster) {
       booster.addListener(new BoosterClickListener(this, booster));
    }

    /**
     * 刷新显示属性数量
     */
    public final void refreshCounts() {
        // Walks the map's keys, so only boosters placed in this bar are refreshed, each reading
        // its count fresh from PlayerData.
        Set<BoosterType> set = boosters.keySet();
        for(BoosterType type : set){
            boosters.get(type).setCount(PlayerData.getBoosterCount(type));
        }
    }

    /**
     * 消耗一件道具
     */
    public final void useBooster(BoosterType type) {
        // Clearing first drops any highlight before the count goes down. type must be one of the
        // keys the constructor put in the map, since the map has no entry for any other type.
        clearSelection();
        BoosterItem item = boosters.get(type);
        item.decrement();
    }

    public final void setBoard(Match3Board board){
        this.board = board;
    }

    /**
     * Resets the highlight image of each item: hidden, pending actions stopped, scale back to 1
     * and alpha set to 1 at once. A running pulse or fade therefore can't leave the image
     * half-scaled or faded when it is shown again.
     */
    public final void clearSelection() {
        this.selected = null;
        for(BoosterType type : boosters.keySet()){
            BoosterItem item = boosters.get(type);
            item.selectedImage.setVisible(false);
            item.selectedImage.clearActions();
            item.selectedImage.setScale(1);
            item.selectedImage.addAction(Actions.alpha(1,0));
        }
    }

    public final BoosterItem getBooster(BoosterType type){
        return boosters.get(type);
    }

    /**
     * Plays the reminder only when the player owns an addMoves booster and this bar has that slot.
     * In a level where addTimes took the first slot, the map has no addMoves entry and nothing
     * happens.
     */
    public final void remindAddMoves(){
        if(PlayerData.hasBooster(BoosterType.addMoves)){
            BoosterItem addMovesOrTimes = boosters.get(BoosterType.addMoves);
           if(addMovesOrTimes!=null){
               // Pivot at the bottom centre, so the reminder action animates around the base of
               // the item; actions already running are dropped so repeated reminders don't stack.
               addMovesOrTimes.setOrigin(addMovesOrTimes.getWidth()/2, 0);
               addMovesOrTimes.clearActions();
               addMovesOrTimes.addAction(UiActions.createAction("remindAddMovesOrTimes"));
           }
        }
    }

    /**
     * Same as remindAddMoves, but for the addTimes slot, which exists only when there is a time
     * limit and no move limit.
     */
    public final void remindAddTimes(){
        if(PlayerData.hasBooster(BoosterType.addTimes)){
            BoosterItem addMovesOrTimes = boosters.get(BoosterType.addTimes);
            if(addMovesOrTimes!=null){
                addMovesOrTimes.setOrigin(addMovesOrTimes.getWidth()/2, 0);
                addMovesOrTimes.clearActions();
                addMovesOrTimes.addAction(UiActions.createAction("remindAddMovesOrTimes"));
            }
        }
    }

    public final BoosterItem getSelected(){
        return selected;
    }
}
