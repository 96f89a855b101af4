/*
 * Scene actor that loads a Spine skeleton by name, taking the atlas from SceneUtils and the JSON
 * from GameConfig.spinePath, and plays its animations on track 0. act advances the animation
 * state, poses the skeleton and moves it to the actor; draw renders it with a SkeletonRenderer.
 * While paused neither happens, so the skeleton is frozen and not drawn at all.
 */
package com.lorrolix.common.scene2d.ui.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.utils.SceneUtils;

public final class SpineActor extends Actor
{
    TextureAtlas atlas;
    FileHandle jsonFile;
    SkeletonRenderer renderer;

    SkeletonData skeletonData;
    Skeleton skeleton;
    AnimationStateData animationStateData;
    AnimationState animationState;

    Array<Animation> animations;
    Array<String> animationNames;

    boolean paused;
    boolean autoPlay;
    SkeletonJson loader;
    /**
     * Applied by SkeletonJson at load time, so changing it after construction has no effect on the
     * loaded skeleton.
     */
    float scale = 1.0f;

    public SpineActor(String name, float scale)
    {
        this(name, scale, (byte) 0);
    }

    private SpineActor(String name, float scale, byte marker)
    {
        this.atlas = SceneUtils.getTextureAtlas(name);
        this.jsonFile = Gdx.files.internal(GameConfig.spinePath + name + ".json");
        this.scale = scale;
        this.renderer = new SkeletonRenderer();
        // Set before init runs, because init reads it to decide on auto-playing.
        this.autoPlay = false;
        init();
    }

    private void init()
    {
        this.loader = new SkeletonJson(this.atlas);
        this.loader.setScale(this.scale);
        this.skeletonData = this.loader.readSkeletonData(this.jsonFile);
        this.skeleton = new Skeleton(this.skeletonData);
        this.animationNames = new Array<String>();
        this.animations = this.skeletonData.getAnimations();
        for (Animation animation : this.animations)
            this.animationNames.add(animation.getName());
        this.animationStateData = new AnimationStateData(this.skeletonData);
        this.animationState = new AnimationState(this.animationStateData);
        // Auto-play only starts when the skeleton has exactly one animation, which then loops.
        if ((this.animationNames.size == 1) && (this.autoPlay))
            setAnimation(this.animationNames.get(0), true);
    }

    public final void setAnimation(String name, boolean loop)
    {
        // Replaces whatever is playing on track 0 at once.
        this.animationState.setAnimation(0, name, loop);
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        if (!this.paused)
        {
            this.animationState.update(delta);
            this.animationState.apply(this.skeleton);
            // Puts the skeleton root at the actor's horizontal centre and bottom edge; an actor at
            // (100,50) with width 80 places it at (140,50).
            this.skeleton.setX(getX() + this.getWidth() / 2.0f);
            this.skeleton.setY(this.getY());
            this.skeleton.updateWorldTransform();
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        if (!this.paused)
        {
            // Uses the PolygonSpriteBatch overload when the stage's batch is one, and the plain
            // Batch overload otherwise.
            if ((batch instanceof PolygonSpriteBatch))
                renderer.draw((PolygonSpriteBatch)batch, this.skeleton);
            else
                renderer.draw(batch, this.skeleton);
        }
    }
}
