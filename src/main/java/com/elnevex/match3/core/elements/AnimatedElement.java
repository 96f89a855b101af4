/*
 * Ordinary board piece whose look and clearing rules depend on its magic: none, line or cross
 * specials, grid, the two bind kinds, add-time, bad cover, or one of three frozen layers. act
 * advances pulse and spin counters every frame, and drawBase uses them to layer the element image,
 * the special overlays and the bind counters. Clearing starts with removeWithEffect, which after a
 * delay runs ExplodeTask. ExplodeTask calls hide, which plays the sound, score popup and
 * explosion, then onFinish. onFinish peels a bind, a frozen layer or a bad cover, or removes the
 * element, and may fly its icon to a top-panel target. handleFinish then either returns the
 * instance to its pool through detach or keeps its magic as pending.
 */
package com.elnevex.match3.core.elements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.lorrolix.common.scene2d.actions.FlyToAction;
import com.lorrolix.common.scene2d.ui.actors.AnimationActor;
import com.lorrolix.common.utils.AnimationUtils;
import com.lorrolix.common.utils.DistanceUtils;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.core.BasicElementPools;
import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.animation.effects.PassTargetItem;
import com.elnevex.match3.core.animation.effects.TargetItem2;
import com.elnevex.match3.core.animation.effects.TopPanel;
import com.elnevex.match3.core.effect.ScoreEffect;
import com.elnevex.match3.core.effect.StarBurstEffect;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.MagicType;
import com.elnevex.match3.core.enums.PassConditionType;
import com.elnevex.match3.core.magic.BadCoverMagic;
import com.elnevex.match3.core.magic.FrozenMagic;
import com.elnevex.match3.core.magic.MovableBindMagic;
import com.elnevex.match3.core.magic.UnmovableBindMagic;

import java.util.Map;

/**
 * 普通元素，可能带有以下magicType：
 * horizontal、vertical、cross、grid、movableBind、unmovableBind、badCover、frozen
 */
public final class AnimatedElement extends GameElement implements Poolable {

	/**
	 * Pulse state for the light drawn when flag is 2: starScale swings between about 1.8 and 2.5,
	 * and starScaleUp holds its direction. Each act call moves it by a fixed 0.01 regardless of
	 * delta, so the speed follows the frame rate.
	 */
	float starScale = 2.0F;
	/**
	 * Rotation in degrees for the star and light overlays. act lowers it by 1 per call and keeps
	 * it in (-360, 0].
	 */
	float starRotation = 0.0F;
	boolean starScaleUp = false;
	/**
	 * Scale for the horizontal and vertical spec images, swinging between about 1.0 and 1.8. It
	 * starts at 1 heading down, so the first act call drops it to 0.99 and flips it to rising.
	 */
	float specScale = 1;
	boolean specScaleUp = false;
	
	/** 动态发光动画 */
	public Animation<TextureRegion> dynamicAnimation;
	/**
	 * Loaded lazily the first time a grid magic is drawn.
	 */
	public Animation<TextureRegion> gridAnimation;
	long expireTime;

	/**
	 * Shared by both bind kinds. It is created on the first draw of a bind magic and reused for
	 * the remaining-count text.
	 */
	Label bindLabel = null;
	
	/**
	 * Leaves dynamicAnimation null and expireTime 0; createClone uses this constructor.
	 */
	public AnimatedElement() {
		
	}
	
	/**
	 * Places the element at col 0, row 0 with no board. The glow animation is looked up by the
	 * type's code.
	 */
	public AnimatedElement(ElementType elementType) {
		super(0, 0, elementType, null);
		// Creation time plus a random 3 to 10 seconds, in milliseconds.
		expireTime = System.currentTimeMillis()+MathUtils.random(3000,10000);
		dynamicAnimation = AnimationUtils.getAnimation("dynamicEleAnimation"+elementType.getCode());
	}
	
	/**
	 * Called after board.removeElement, either directly from onFinish or from FlyBackTask
	 * mid-flight. When the element stays, its current magic becomes the pending magic. After
	 * frozen level 3 drops to 2 that is the same frozen magic; after frozen level 1 or a bad cover
	 * it is null, because onFinish already cleared the magic.
	 */
	void handleFinish(boolean removed) {
		if (removed) {
			detach();
		} else {
			setPendingMagic(getMagic());
		}
	}

	@Override
	protected void drawBase(Batch batch, float parentAlpha) {
		// Without magic, activated shows the "2" image, flag 3 plays the dynamic glow, and any
		// other state shows the plain image.
		if (magic == null) {
			if (activated) {
				drawImageWithOrigin(batch, elementType.getImageName() + "2");
			} else if (flag == 3) {
				drawAnimation(batch, dynamicAnimation);
			} else {
				drawImageWithOrigin(batch, elementType.getImageName());
			}
		} else if (magic.getMagicType() == MagicType.horizontal) {
			// The star behind a line special is drawn at a fixed 2.5 (1.8 for cross) and spins
			// with starRotation; only the spec images pulse with specScale.
			batch.draw(SceneUtils.findRegion("animations/star2"), getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 2.5f, 2.5f, starRotation);
			drawImageScaled(batch, "animations/horizontalSpec", specScale, 1);
			drawImageWithOrigin(batch, elementType.getImageName() + "2");
		} else if (magic.getMagicType() == MagicType.vertical) {
			batch.draw(SceneUtils.findRegion("animations/star2"), getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 2.5f, 2.5f, starRotation);
			drawImageScaled(batch, "animations/verticalSpec", specScale, 2);
			drawImageWithOrigin(batch, elementType.getImageName() + "2");
		} else if (magic.getMagicType() == MagicType.cross) {
			batch.draw(SceneUtils.findRegion("animations/star2"), getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1.8f, 1.8f, starRotation);
			drawImageScaled(batch, "animations/horizontalSpec", specScale, 1);
			drawImageScaled(batch, "animations/verticalSpec", specScale, 2);
			drawImageWithOrigin(batch, elementType.getImageName() + "2");
		} else if (magic.getMagicType() == MagicType.grid) {
			if (gridAnimation == null) {
				gridAnimation = AnimationUtils.getAnimation("gridAnimation");
			}
			// Grid draws no static image: the glow comes first, then the grid animation on top.
			drawAnimation(batch, dynamicAnimation);
			drawAnimation(batch, gridAnimation);
		} else if (magic.getMagicType() == MagicType.movableBind) {//活动绑定
			if (bindLabel == null) {
				bindLabel = SceneUtils.createCounterLabel("num40", Color.WHITE);
			}
			drawImageWithOrigin(batch, elementType.getImageName() + "2");
			// The lock shows while bindCount is above 0. The number appears only from 2 up, 40
			// right of and 10 below the element origin.
			int bindCount = ((MovableBindMagic) magic).getBindState();
			if (bindCount > 0) {
				drawImageWithOrigin(batch, "elements/movableBind");
				if (bindCount > 1) {
					bindLabel.setText(bindCount + "");
					bindLabel.setPosition(getX()+40, getY()-10);
					bindLabel.draw(batch, parentAlpha);
				}
			}
		} else if (magic.getMagicType() == MagicType.unmovableBind) {//固定绑定
			if (bindLabel == null) {
				bindLabel = SceneUtils.createCounterLabel("num40", Color.WHITE);
			}
			drawImageWithOrigin(batch, elementType.getImageName() + "2");
			//绑定状态为bindCount
			int bindCount = ((UnmovableBindMagic) magic).getBindState();
			if (bindCount > 0) {
				//显示锁
				drawImageWithOrigin(batch, "elements/unmovableBind");
				//大于1时显示bindCount数字
				if (bindCount > 1) {
					bindLabel.setText(bindCount + "");
					bindLabel.setPosition(getX()+40, getY()-10);
					bindLabel.draw(batch, parentAlpha);
				}
			}
		} else if (magic.getMagicType() == MagicType.addTime) {
			drawImageWithOrigin(batch, elementType.getImageName());
			// Looked up again on every draw rather than cached.
			drawAnimation(batch, AnimationUtils.getAnimation("addTimeAnimation"));
		} else if (magic.getMagicType() == MagicType.badCover) {//坏魔法，覆盖图
			drawImageWithOrigin(batch, elementType.getImageName());
			drawImageWithOrigin(batch, "elements/badCover");
		} else if (magic instanceof FrozenMagic) {//冻住魔法（一层层地括掉）
			//FrozenMagic包含三种魔法类型
			if (magic.getMagicType() == MagicType.frozen) {//第一种
				drawImageWithOrigin(batch, elementType.getImageName());
				drawImageWithOrigin(batch, "elements/frozen");
			} else if (magic.getMagicType() == MagicType.frozen2) {//第二种
				drawImageWithOrigin(batch, elementType.getImageName());
				drawImageWithOrigin(batch, "elements/frozen2");
			} else if (magic.getMagicType() == MagicType.frozen3) {//第三种
				drawImageWithOrigin(batch, elementType.getImageName());
				drawImageWithOrigin(batch, "elements/frozen3");
			}
		}

		// Drawn for every magic state, over whatever was drawn above.
		if (flag == 2) {
			batch.draw(SceneUtils.findRegion("animations/light2"), getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), starScale, starScale, starRotation);
		}
	}


	@Override
	public void removeWithEffect(Map<String, ?> actionParams) {
		// Each cleared element waits scoreStep × 0.05 s before exploding, so a chain ripples; for
		// example, scoreStep 4 waits 0.2 s.
		addAction(Actions.delay(scoreStep * 0.05f, Actions.run(new ExplodeTask(this, actionParams))));
	}

	@Override
	public boolean isMatchable() {
		/*只有如下情况可匹配：
		 * 1、 magic ==null
		 * 2、magic非FrozenMagic 同时不是不可移动魔法 同时不是可移动魔法
		 */
		return magic == null || !(magic instanceof FrozenMagic) && magic.getMagicType() != MagicType.unmovableBind && magic.getMagicType() != MagicType.movableBind;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// starScale starts at 2.0 and falls by 0.01 per call. After about 20 calls it drops below
		// 1.8 and turns to rising, climbs past 2.5, then falls again.
		if (starScaleUp) {
			starScale += 0.01;
			if (starScale > 2.5) {
				starScaleUp = false;
			}
		} else {
			starScale -= 0.01;
			if (starScale < 1.8) {
				starScaleUp = true;
			}
		}
		if (specScaleUp) {
			specScale += 0.01;
			if (specScale > 1.8) {
				specScaleUp = false;
			}
		} else {
			specScale -= 0.01;
			if (specScale < 1.0) {
				specScaleUp = true;
			}
		}

		starRotation -= 1;
		starRotation %= 360;
	}

	/**
	 * Every element can be chained except one under a bad cover, which only an adjacent clear or
	 * a magic removes.
	 */
	@Override
	public boolean isSelectable() {
		return canRemove();
	}

	@Override
	public boolean canSwap() {
		/*能否移动正好对应于能否匹配，只有如下情况可移动：
		 * 1、magic ==null
		 * 2、magic非FrozenMagic 同时不是不可移动魔法 同时不是可移动魔法
		 *  */
		return isMatchable();
	}

	@Override
	public boolean canRemove() {
		/*没有魔法时返回true
		 * 魔法不是badCover时返回true
		 */
		return magic == null || magic.getMagicType() != MagicType.badCover;
	}

	/**
	 * Decides what the player sees, before onFinish changes the magic. A bind with more than one
	 * layer left, or any frozen or bad-cover magic, shows and scores nothing. Every other case
	 * scores, and plays the explosion only when no icon will fly.
	 */
	@Override
	protected void hide() {
		//1、获得当前的目标面板
		TopPanel topPanel = board.gameScreen.getTopPanel();
		//通过元素类型代码获得目标物品
		TargetItem2 targetItem = topPanel.getTargetItem(elementType.getCode());
		TargetItem2 freeUnMovableItem = topPanel.getTargetItem(PassConditionType.freeUnmovableBind.getType());//固定绑定魔法
		TargetItem2 freeMovableItem = topPanel.getTargetItem(PassConditionType.freeMovableBind.getType());//可移动的绑定魔法
		
		boolean visible = true;
		boolean fly = false;

		// Clamped in the field itself, so the sound key tops out at "sound.explode.9".
		if (scoreStep > 9) {//最多到9
			scoreStep = 9;
		}
		SoundUtils.playSound("sound.explode." + scoreStep);

		if (magic != null) {
			//处理活动绑定魔法
			if (magic.getMagicType() == MagicType.movableBind) {
				MovableBindMagic movableBind = (MovableBindMagic) magic;
				if (movableBind.getBindState() > 1) {
					//还有至少两次才能消除，此时不显示
					visible = false;
				} else {//最后一次了
					if (freeMovableItem != null) {
						fly = true;
					} else {
						fly = false;
					}
				}
			} else if (magic.getMagicType() == MagicType.unmovableBind) {
				//处理固定绑定魔法
				UnmovableBindMagic unmovableBind = (UnmovableBindMagic) magic;
				if (unmovableBind.getBindState() > 1) {
					visible = false;
				} else {
					//如果有解除固定绑定的目标
					if (freeUnMovableItem != null) {
						fly = true;
					} else {
						fly = false;
					}
				}
			} else if (magic instanceof FrozenMagic) {//处理冻住魔法
				visible = false;
			} else if (magic instanceof BadCoverMagic) {
				visible = false;
			}
		} else if (targetItem != null) {
			fly = true;
			visible = true;
		}

		if (visible || fly) {
			setVisible(false);
			//得分
			setScore(bonus / 3 * 10 + 50);

			ScoreEffect e = Pools.obtain(ScoreEffect.class);
			e.setScore(getScore() + "");
			// The popup is added to the stage at the element's centre in stage coordinates, not as
			// a child of the element.
			Vector2 p = getParent().localToStageCoordinates(new Vector2(getX(Align.center), getY(Align.center)));
			e.setPosition(p.x, p.y, Align.center);
			e.playAddScore();
			getStage().addActor(e);

			if (visible && !fly) {
				//爆炸动画
				addEffect(createAnimationEffect());
			}
		}
	}

	@Override
	protected AnimationActor createAnimationEffect() {
		AnimationActor animationEffect = AnimationUtils.createAnimation("animationEle" + elementType.getCode());
		animationEffect.setSize(180, 180);
		return animationEffect;
	}

	//由ExplodeTask在hide之后调用
	@Override
	protected void onFinish() {
		// removed says whether the element leaves the board. It stays only while a bind keeps more
		// than one layer, when a frozen layer is peeled or cleared, and when a bad cover is
		// cleared.
		TargetItem2 targetItem2 = null;
		boolean flyToTarget = false;
		boolean removed = true;
		TopPanel topPanel = board.gameScreen.getTopPanel();
		//这是常规消除目标
		TargetItem2 targetItem = topPanel.getTargetItems().get(elementType.getCode());
		//固定绑定目标
		TargetItem2 freeUnMovableItem = topPanel.getTargetItem(PassConditionType.freeUnmovableBind.getType());
		//活动绑定目标
		TargetItem2 freeMovableItem = topPanel.getTargetItem(PassConditionType.freeMovableBind.getType());

		if (magic != null) {

			if (magic.getMagicType() == MagicType.movableBind) {
				
				MovableBindMagic movableBind = (MovableBindMagic) magic;
				// Above 1 the element stays and keeps its bind. At 1 or less the magic is cleared
				// and the element is removed, flying to the free-bind target when one exists.
				if (movableBind.getBindState() > 1) {
					//至少还有1次才可以消除，此时无需处理
					removed = false;
					flyToTarget = false;
				} else {
					//最后1次了，此时可以去掉魔术
					setMagic(null);
					if (freeMovableItem != null) {
						//飞向目标栏，保存解开的绑定，removeElement 据此计入解绑目标
						setHiddenMagic(movableBind);
						targetItem2 = freeMovableItem;
						flyToTarget = true;
					} else {
						flyToTarget = false;
					}
				}
				movableBind.setBindCount(movableBind.getBindState());
				
			} else if (magic.getMagicType() == MagicType.unmovableBind) {
				//处理固定绑定魔法
				UnmovableBindMagic unMovableBind = (UnmovableBindMagic) magic;
				if (unMovableBind.getBindState() > 1) {
					removed = false;
					flyToTarget = false;
				} else {
					setMagic(null);
					if (freeUnMovableItem != null) {
						setHiddenMagic(unMovableBind);
						targetItem2 = freeUnMovableItem;
						flyToTarget = true;
					}
				}
				unMovableBind.setBindCount(unMovableBind.getBindState());
			} else if (magic instanceof FrozenMagic) {
				FrozenMagic frozen=(FrozenMagic) magic;
				// Level 1 clears the magic and tells the board; higher levels drop by one, for
				// example 3 to 2. The element stays either way.
				if (frozen.getLevel() == 1) {
					//去掉魔术
					setMagic(null);
					board.onFrozenMagicRemoved(frozen);
					removed = false;
					flyToTarget = false;
				} else {
					//减少一层
					frozen.setLevel(frozen.getLevel()-1);
					removed = false;
					flyToTarget = false;
				}
			} else if(magic.getMagicType() == MagicType.badCover) {
				// Clearing a bad cover leaves the element in place with no magic.
				setMagic(null);
				flyToTarget = false;
				removed = false;
			}
		} else if (targetItem != null) {
			targetItem2 = targetItem;
			flyToTarget = true;
		}
		//targetItem2为三个目标之一，元素图标飞向它
		if (flyToTarget && targetItem2 != null) {
			// The icon starts at the element's bottom-left in stage coordinates and lives on the
			// stage, so it keeps flying after the element is detached.
			Actor eleCoin = PassTargetItem.loadIcon(elementType.getCode());
			eleCoin.setSize(CELL_WIDTH, CELL_HEIGHT);
			Vector2 p0 = localToStageCoordinates(new Vector2());
			eleCoin.setPosition(p0.x, p0.y);
			getStage().addActor(eleCoin);
			
			Vector2 p1 = targetItem2.localToStageCoordinates(new Vector2());
			// Travel time from DistanceUtils, clamped so every flight takes 0.7 to 1.2 s.
			float duration = DistanceUtils.getDuration(p0.x, p0.y, p1.x, p1.y, 25 * 24f);

			if (duration < 0.7f) {
				duration = 0.7f;
			} else if (duration > 1.2f) {
				duration = 1.2f;
			}

			FlyToAction moveByAction;
			// Lands 10 right of and 30 above the target's origin.
			moveByAction = new FlyToAction(p1.x + 10, p1.y + 30, duration, 0.25f);
			moveByAction.setInterpolation(Interpolation.pow3In);
			SoundUtils.playSound("sound.flytopbar.element");
			// At 0.3 s, which is always before the shortest 0.7 s flight ends, FlyBackTask updates
			// the board and may detach this element. Meanwhile the icon grows to 1.8 over the
			// first quarter of the flight and shrinks to 0.7 over the rest; with duration 1.0 that
			// is 0.25 s, then 0.75 s. After both end, FlyEndTask bounces the target and the icon
			// is removed.
			eleCoin.addAction(Actions.sequence(Actions.parallel(moveByAction, Actions.sequence(Actions.delay(0.3f), Actions.run(new FlyBackTask(this, removed))), Actions.sequence(Actions.scaleTo(1.8f, 1.8f, duration / 4), Actions.scaleTo(0.7f, 0.7f, duration * 3 / 4))),
					Actions.run(new FlyEndTask(this, targetItem2)), Actions.removeActor()));
		} else {
			//否则是该图片消失
			board.removeElement(this, removed);
			handleFinish(removed);
		}
	}

	@Override
	protected void detach() {
		// The instance goes back to BasicElementPools only after the base detach; nothing may use
		// it afterwards.
		super.detach();
		BasicElementPools.release(this);
	}

	/**
	 * Activated elements draw their "2" image. The origin is bottom centre so the pop and the
	 * endless squash stay anchored to the cell floor.
	 */
	@Override
	public void onActivate() {
		activated = true;
		setOrigin(CELL_WIDTH / 2.0f, 0);
		// Pops to 1.3 in 0.1 s and settles in 0.05 s. It then squashes between 1.05×0.95 and
		// 0.95×1.05, 0.6 s each way, until onDeactivate clears it.
		addAction(Actions.sequence(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.1f, Interpolation.exp5), Actions.scaleTo(1.0f, 1.0f, 0.05f)),
				Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 0.95f, 0.6f), Actions.scaleTo(0.95f, 1.05f, 0.6f)))));

		// The star burst comes from a pool and is centred on the element in the parent's
		// coordinates.
		StarBurstEffect effect = Pools.obtain(StarBurstEffect.class);
		effect.play();
		effect.setPosition(getX(Align.center), getY(Align.center), Align.center);
		getParent().addActor(effect);
		super.onActivate();
	}

	@Override
	public void onDeactivate() {
		//没有激活了，都去掉了
		activated = false;
		// flag 0 turns off the light (flag 2) and the glow (flag 3) in drawBase.
		flag = 0;
		// Must come first, so the endless squash from onActivate stops before the scale returns to
		// 1 around the centre.
		clearActions();
		//设置中心点
		SceneUtils.centerOrigin(this);
		addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.02f)));
		super.onDeactivate();
	}

	@Override
	public void reset() {
		// Prepares a pooled instance for reuse: visible again, with no current, hidden or pending
		// magic, and score and state flags back to zero.
		clearActions();
		clearListeners();
		setVisible(true);
		setMagic(null);
		setHiddenMagic(null);
		setPendingMagic(null);
		setScore(0);
		flag = 0;
		grayed = false;
		activated = false;
		selected = false;
		progress = 0f;
		actions.clear();
	}

	@Override
	public GameElement createClone() {
		// Shallow copy: the clone shares the same magic objects, and only the grid position, type
		// and the three magics are copied.
		AnimatedElement clone = new AnimatedElement();
		clone.col = col;
		clone.row = row;
		clone.elementType = elementType;
		clone.magic = magic;
		clone.hiddenMagic = hiddenMagic;
		clone.pendingMagic = pendingMagic;
		return clone;
	}
}
