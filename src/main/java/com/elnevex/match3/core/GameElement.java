/*
 * Base actor for one board piece, tied to a grid cell by col and row and to its Match3Board.
 * Falling can take two routes. In the first, addMoveAction queues one target per cell moved,
 * merging runs in one direction, and playDelayedSequence replays the queue as linked moves with a
 * landing squash; ElementClearTask then clears the queue and notifies the board. In the second,
 * dropIntoPlace makes a single fall that ends in ElementDropTask. Removal hides the piece and
 * shows an effect; 0.4 s later onFinish detaches it and clears it from the board.
 */
package com.elnevex.match3.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.lorrolix.common.scene2d.actions.FallAction;
import com.lorrolix.common.scene2d.actions.LinkedMoveAction;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.GameConstants;
import com.elnevex.match3.core.enums.Direction;
import com.elnevex.match3.core.enums.ElementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GameElement extends Actor {

	/**
	 * 元素类型
	 */
	public ElementType elementType;

	/**
	 * 区域大小，以100*100为标准，按比例进行缩放
	 */
	public static final float CELL_WIDTH = 100 * GameConstants.scaleX;

	public static final float CELL_HEIGHT = 100 * GameConstants.scaleY;

	/**
	 * At scale 1 a 70x70 item sits in a 100x100 cell with a (100 - 70) / 2 = 15 inset on each
	 * side; move and fall targets use this offset.
	 */
	public static final float ITEM_WIDTH = 70 * GameConstants.scaleX;

	public static final float ITEM_HEIGHT = 70 * GameConstants.scaleY;

	/**
	 * 当前所在矩阵的行
	 */
	public int row;

	/**
	 * 当前所在矩阵的列
	 */
	public int col;

	/**
	 * 魔法
	 */
	protected MagicBehavior magic;

	protected MagicBehavior hiddenMagic;

	protected MagicBehavior pendingMagic;

	/** 最后一次setMagic之前的魔法。 */
	protected MagicBehavior previousMagic;

	/** 连链状态，沿连链向后传递。 */
	protected int chainState;

	/** 是否被引导提示高亮。 */
	protected boolean hinted;

	/**
	 * Written through setFlag: ElementShakeTask sets 3 when a shake starts and ElementResetTask
	 * sets 0 when it ends.
	 */
	protected int flag;

	protected int score;

	public Match3Board board;

	/**
	 * When true, draw adds the gray overlay and shakeBounce does nothing.
	 */
	protected boolean grayed;

	protected boolean activated;

	protected boolean selected;

	/**
	 * 动画播放时间
	 */
	protected float progress;

	/**
	 * Latest LinkedMoveAction built by playDelayedSequence, and each following step in the same
	 * sequence links to it. The field outlives the call, but the first step of a new sequence is
	 * never linked.
	 */
	protected LinkedMoveAction lastMove;

	public int scoreStep;

	public int bonus;

	/**
	 * 移动元素队列
	 */
	protected List<Action> actions = new ArrayList<Action>(1);

	public final Match3Board getBoard() {
		return board;
	}

	public final ElementType getElementType() {
		return elementType;
	}

	public final float getProgress() {
		return progress;
	}

	public final int getScore() {
		return score;
	}

	public final int getScoreStep() {
		return scoreStep;
	}

	/**
	 * Leaves type, board and grid position unset; drawBase and every board call need them assigned
	 * first.
	 */
	public GameElement() {

	}

	public GameElement(int col, int row, ElementType elementType, Match3Board board) {
		this.elementType = elementType;
		this.board = board;
		// Size is set before setGridPosition because centering subtracts half the size: col 2, row
		// 3 at scale 1 puts the bottom-left at (250 - 35, 350 - 35) = (215, 315).
		this.setSize(ITEM_WIDTH, ITEM_HEIGHT);
		SceneUtils.centerOrigin(this);
		this.setGridPosition(col, row);
	}

	public final void setProgress(float progress) {
		this.progress = progress;
	}

	/**
	 * 带延时的新增sequence action，能够叠加操作
	 */
	public final void playDelayedSequence(int index) {
		// Nothing happens while the queue is empty. The pivot moves to the bottom center so the
		// squash stretches from the base, and index staggers the start: index 3 waits 0.15 s. The
		// queue is only cleared by ElementClearTask when the sequence ends.
		if (actions.size() > 0) {
			this.setOrigin(CELL_WIDTH / 2, 0);
			SequenceAction sequenceAction = new SequenceAction();
			sequenceAction.addAction(Actions.delay(index * 0.05f));
			for (int i = 0; i < actions.size(); i++) {
				ElementMoveAction showAction = (ElementMoveAction) actions.get(i);
				LinkedMoveAction action = new LinkedMoveAction();
				// Only steps after the first are linked, so a move left over from an earlier
				// sequence never chains into this one.
				if(i>0 && lastMove!=null){
					action.link(lastMove);
				}
				action.setTarget(showAction.getX(), showAction.getY());
				sequenceAction.addAction(action);
				// 保存上一次的moveAction
				lastMove = action;
			}
			// The landing bounce moves by -5, +12 and -7, a net 0 over 0.2 s, and ends at scale 1,
			// so the element settles on its last target.
			sequenceAction.addAction(Actions.parallel(Actions.moveBy(0, -5, 0.04f), Actions.scaleTo(1.2f, 0.8f, 0.04f)));
			sequenceAction.addAction(Actions.parallel(Actions.moveBy(0, 12, 0.1f), Actions.scaleTo(0.8f, 1.2f, 0.1f)));
			sequenceAction.addAction(Actions.parallel(Actions.moveBy(0, -7, 0.06f), Actions.scaleTo(1.0f, 1.0f, 0.06f)));
			// Queued last so the board is told only after the bounce finishes.
			sequenceAction.addAction(Actions.run(new ElementClearTask(this)));
			this.addAction(sequenceAction);
		}
	}

	/**
	 * 设置当前元素的显示区域
	 */
	public final void setGridPosition(int col, int row) {
		this.col = col;
		this.row = row;
		// The actor is centred in its cell, e.g. col 2, row 3 at scale 1 gives (250, 350).
		this.setPosition(this.col * CELL_WIDTH + CELL_WIDTH / 2, this.row * CELL_HEIGHT + CELL_HEIGHT / 2, Align.center);
	}

	/**
	 * 基础绘制方式
	 */
	protected void drawBase(Batch batch, float parentAlpha) {
		// Default look: the type's image drawn with origin, scale and rotation; subclasses
		// override it to draw otherwise.
		drawImageWithOrigin(batch, elementType.getImageName());
	}

	/**
	 * 绘制动画
	 * 
	 * @param animation
	 */
	public final void drawAnimation(Batch batch, Animation<TextureRegion> animation) {
		// progress grows by the frame delta on every call, so the looping animation advances only
		// while the element is drawn. The frame fills the cell centered on the element: a center
		// of (250, 350) at scale 1 draws from (200, 300).
		progress += Gdx.graphics.getDeltaTime();
		batch.draw(animation.getKeyFrame(progress, true), getX(Align.center) - CELL_WIDTH / 2, getY(Align.center) - CELL_HEIGHT / 2,
				getOriginX(), getOriginY(), CELL_WIDTH, CELL_HEIGHT, getScaleX(), getScaleY(), getRotation());
	}

	protected final void addEffect(AnimationActor effect) {
		// The effect is centered on the element but added to board.topLayer, so hiding the element
		// does not hide the effect.
		effect.setPosition(getX(Align.center), getY(Align.center), Align.center);
		board.topLayer.addActor(effect);
	}

	/**
	 * 设置魔法类型
	 */
	public final void setMagic(MagicBehavior magic) {
		// The behavior is bound to this element before it is stored, and previousMagic takes the
		// old value on every call, including setMagic(null).
		if (magic != null) {
			magic.setElement(this);
		}
		this.previousMagic = this.magic;
		this.magic = magic;
	}

	public final MagicBehavior getPreviousMagic() {
		return previousMagic;
	}

	public final int getChainState() {
		return chainState;
	}

	public final void setChainState(int chainState) {
		this.chainState = chainState;
	}

	public final void setHinted(boolean hinted) {
		this.hinted = hinted;
	}

	/**
	 * 设置魔法类型
	 */
	public final void setPendingMagic(MagicBehavior magic) {
		if (magic != null) {
			magic.setElement(this);
		}
		this.pendingMagic = magic;
	}

	/**
	 * 设置隐藏魔法类型
	 */
	public final void setHiddenMagic(MagicBehavior magic) {
		if (magic != null) {
			magic.setElement(this);
		}
		this.hiddenMagic = magic;
	}

	public final void resetBoard() {
		Match3Board.doNothing();
	}

	/**
	 *
	 * 向目标方向增加移动动作
	 */
	public final void moveToward(GridPoint2 target, Direction direction) {
		// Delegates to addMoveAction, whose target is the element's current col and row, so the
		// grid position must be updated before the call.
		addMoveAction(direction);
	}

	/**
	 * 增加移动动作
	 */
	public final void addMoveAction(Direction direction) {
		ElementMoveAction moveAction = new ElementMoveAction(this);
		// The target is the item's bottom-left inside its current cell: col 2, row 3 at scale 1
		// gives (215, 315). A step in the same direction as the last queued one merges into it, so
		// three bottom steps followed by one left step leave two queued moves.
		moveAction.setPosition(col * CELL_WIDTH + (CELL_WIDTH - ITEM_WIDTH) / 2,
				row * CELL_HEIGHT + (CELL_HEIGHT - ITEM_HEIGHT) / 2);
		moveAction.setDirection(direction);
		if (actions.size() == 0) {
			actions.add(moveAction);
		} else {
			ElementMoveAction lastAction = (ElementMoveAction) actions.get(actions.size() - 1);
			if (lastAction.isSameDirection(moveAction)) {
				lastAction.merge(moveAction);
			} else {
				actions.add(moveAction);
			}
		}
	}

	/**
	 * 按单元格大小绘制图片
	 */
	public final void drawImage(Batch batch, String imageName) {
		// Cell-sized at the element center and ignoring scale and rotation, the form draw uses for
		// backdrops and overlays.
		batch.draw(SceneUtils.findRegion(imageName), getX(Align.center) - CELL_WIDTH / 2, getY(Align.center) - CELL_HEIGHT / 2, CELL_WIDTH,
				CELL_HEIGHT);
	}

	/**
	 * 按当前原点、缩放和旋转绘制图片
	 */
	public final void drawImageWithOrigin(Batch batch, String imageName) {
		batch.draw(SceneUtils.findRegion(imageName), getX(Align.center) - CELL_WIDTH / 2, getY(Align.center) - CELL_HEIGHT / 2, getOriginX(),
				getOriginY(), CELL_WIDTH, CELL_HEIGHT, getScaleX(), getScaleY(), getRotation());
	}

	/**
	 * op为1时替换X缩放，为2时替换Y缩放，为3时替换旋转角度
	 */
	public final void drawImageScaled(Batch batch, String imageName, float scale, int op) {
		// The pivot is fixed at the cell center rather than the actor origin, and op values other
		// than 1, 2 and 3 draw nothing.
		if (op == 1) {
			batch.draw(SceneUtils.findRegion(imageName), getX(Align.center) - CELL_WIDTH / 2, getY(Align.center) - CELL_HEIGHT / 2,
					CELL_WIDTH / 2, CELL_HEIGHT / 2, CELL_WIDTH, CELL_HEIGHT, scale, getScaleY(), getRotation());
		} else if (op == 2) {
			batch.draw(SceneUtils.findRegion(imageName), getX(Align.center) - CELL_WIDTH / 2, getY(Align.center) - CELL_HEIGHT / 2,
					CELL_WIDTH / 2, CELL_HEIGHT / 2, CELL_WIDTH, CELL_HEIGHT, getScaleX(), scale, getRotation());
		} else if (op == 3) {
			batch.draw(SceneUtils.findRegion(imageName), getX(Align.center) - CELL_WIDTH / 2, getY(Align.center) - CELL_HEIGHT / 2,
					CELL_WIDTH / 2, CELL_HEIGHT / 2, CELL_WIDTH, CELL_HEIGHT, getScaleX(), getScaleY(), scale);
		}

	}

	/**
	 * 移除元素
	 */
	public final void removeFromBoard() {
		// Clears the element from the board without detaching the actor, unlike onFinish, which
		// detaches first.
		board.clearElement(this);
	}

	public final void refreshBoard() {
		board.startGuide();
	}

	public final void setBoard(Match3Board board) {
		this.board = board;
	}

	protected AnimationActor createAnimationEffect() {
		return AnimationUtils.createAnimation("animationEle");
	}

	/**
	 * 移除元素，显示动画效果
	 */
	public void removeWithEffect(Map<String, ?> param) {
		// The element is hidden at once while the effect plays on topLayer; after 0.4 s
		// ElementFinishTask runs onFinish to detach and clear it.
		this.hide();
		addEffect(this.createAnimationEffect());
		this.addAction(Actions.delay(0.4f, Actions.run(new ElementFinishTask(this, param))));
	}

	/**
	 * 设置置灰状态
	 */
	public final void setGrayed(boolean grayed) {
		this.grayed = grayed;
	}

	public boolean isMatchable() {
		return true;
	}

	/**
	 * 当前元素是否相邻
	 */
	public final boolean isAdjacent(GameElement cell) {
		// Diagonals count: (2,3) is adjacent to (3,4) and to (1,2), but not to (2,5) or to itself.
		return (this.col == cell.col && Math.abs(this.row - cell.row) == 1)
				|| (this.row == cell.row && Math.abs(this.col - cell.col) == 1)
				|| (Math.abs(this.row - cell.row) == 1 && Math.abs(this.col - cell.col) == 1);
	}

	public final GameElement neighbor(Direction d) {
		GameElement targetCell = null;
		// top is row + 1 because rows grow upward with y. A step off the grid, an unhandled
		// direction or an empty cell gives null; cells are indexed as cells[row][col].
		if (d == Direction.top && this.row < board.rows - 1)
			targetCell = board.cells[this.row + 1][this.col];
		else if (d == Direction.bottom && this.row > 0)
			targetCell = board.cells[this.row - 1][this.col];
		else if (d == Direction.left && this.col > 0)
			targetCell = board.cells[this.row][this.col - 1];
		else if (d == Direction.right && this.col < board.columns - 1)
			targetCell = board.cells[this.row][this.col + 1];
		return targetCell;
	}

	public final void setCol(int col) {
		this.col = col;
	}

	public final MagicBehavior getMagic() {
		return magic;
	}

	public final MagicBehavior getPendingMagic() {
		return pendingMagic;
	}

	public final MagicBehavior getHiddenMagic() {
		return hiddenMagic;
	}

	public abstract GameElement createClone();

	public final int getCol() {
		return col;
	}

	public final int getRow() {
		return row;
	}

	public final void setRow(int row) {
		this.row = row;
	}

	public boolean canRemove() {
		return true;
	}

	/**
	 * 能否被手指选入连链。
	 */
	public boolean isSelectable() {
		// Returns false unless a subclass overrides it, unlike the other capability checks here,
		// which default to true.
		return false;
	}

	/**
	 * 能否被魔法或旁边的消除炸掉。
	 */
	public boolean isExplodable() {
		return true;
	}

	/**
	 * 被魔法波及（预览）时激活；只在状态改变时调用onActivate，activated记录激活状态。
	 */
	public final void markActivated() {
		if (!activated) {
			onActivate();
		}
	}

	public final void unmarkActivated() {
		if (activated) {
			onDeactivate();
		}
	}

	public void onActivate() {

	}

	public void onDeactivate() {

	}

	/**
	 * 设置当前状态
	 */
	public final void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * 选中当前元素
	 */
	public final void select() {
		this.selected = true;
	}

	/**
	 * 取消选中当前元素
	 */
	public final void deselect() {
		this.selected = false;
	}

	/**
	 * 当前元素是否可以交换
	 */
	public boolean canSwap() {
		return true;
	}

	/**
	 * 当前元素的类型是否相同
	 */
	public final boolean isSameType(GameElement another) {
		return another.elementType == this.elementType;
	}

	/**
	 * 是否可以下移
	 */
	public boolean canFall() {
		return true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The color is tinted by parentAlpha. selected wins over hinted; the backdrop goes under
		// the base image and the gray overlay on top.
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if (selected) {
			this.drawImage(batch,"elements/tileSelect");
		} else if (hinted) {
			this.drawImage(batch,"elements/tileHint");
		}
		drawBase(batch, parentAlpha);
		if(grayed){
			drawImage(batch, "common/grayBg2");
		}
	}

	protected static void resetStaticState() {

	}

	protected void detach() {
		this.remove();
	}

	protected void onFinish() {
		// Detaching comes before board.clearElement, so clearElement runs with the actor already
		// off its parent.
		this.detach();
		board.clearElement(this);
	}

	public final void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public final void setScoreStep(int scoreStep) {
		this.scoreStep = scoreStep;
	}

	public final void enterBoard() {
		board.addElement(this);
	}

	protected void hide() {
		this.setVisible(false);
	}

	public final void setScore(int score) {
		this.score = score;
	}

	/**
	 * 播放原地光效
	 */
	public final void playLightEffect() {
		// The flash matches the element's size, is centered on it in effectLayer and takes no
		// touches. It scales to 10x over 0.5 s while fading over 0.5 s after a 0.25 s delay, so
		// removeActor runs after 0.75 s.
		Image light = SceneUtils.createSizedImage("animations/light3", getWidth(), getHeight());
		SceneUtils.centerOrigin(light);
		light.setPosition(getX(Align.center), getY(Align.center), Align.center);
		board.effectLayer.addActor(light);
		light.setTouchable(Touchable.disabled);
		light.addAction(Actions.sequence(Actions.parallel(Actions.delay(0.25f, Actions.alpha(0, 0.5f, Interpolation.exp5)),
				Actions.scaleTo(10, 10, 0.5f, Interpolation.exp5)), Actions.removeActor()));
	}

	/**
	 * 当前元素掉落到合适位置
	 */
	public final void dropIntoPlace() {
		// Same bottom-left target as addMoveAction. The pooled FallAction is given its pool so
		// scene2d frees it back once it is removed from the actor; the 0.8 s fall is followed by
		// ElementDropTask.
		float x = col*CELL_WIDTH + (CELL_WIDTH - ITEM_WIDTH)/2;
		float y = row*CELL_HEIGHT + (CELL_HEIGHT - ITEM_HEIGHT)/2;
		Pool<FallAction> pool = Pools.get(FallAction.class);
		FallAction action = pool.obtain();
		action.setPool(pool);
		action.setTarget(x,y);
		action.setDuration(0.8f);
		this.addAction(Actions.sequence(action, Actions.run(new ElementDropTask(this))));
	}

	/**
	 * 摇摆晃动
	 */
	public final void shakeBounce() {
		// The pivot goes to the bottom center, and a random 0 to 0.5 s delay staggers elements
		// shaken together. The moves of 0, +12, -14 and +2 net 0, so the element ends where it
		// started before ElementResetTask restores flag and origin.
		if (!grayed) {
			this.setOrigin(this.getWidth() / 2, 0);
			this.addAction(Actions.sequence(Actions.delay(MathUtils.random(0f, 0.5f)),
					Actions.run(new ElementShakeTask(this)),
					Actions.parallel(Actions.scaleTo(1.2f, 0.8f, 0.2f, Interpolation.exp5),
							Actions.moveBy(0, 0, 0.1f, Interpolation.circle)),
					Actions.parallel(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.exp5),
							Actions.moveBy(0, 12, 0.1f, Interpolation.circle)),
					Actions.parallel(Actions.scaleTo(1.1f, 0.9f, 0.2f, Interpolation.exp5),
							Actions.moveBy(0, -14, 0.1f, Interpolation.exp5)),
					Actions.parallel(Actions.scaleTo(1f, 1f, 0.1f, Interpolation.exp5),
							Actions.moveBy(0, 2, 0.1f, Interpolation.exp5)),
					Actions.run(new ElementResetTask(this))));
		}
	}
}
