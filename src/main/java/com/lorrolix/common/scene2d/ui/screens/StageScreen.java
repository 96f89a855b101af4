package com.lorrolix.common.scene2d.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lorrolix.common.GameConfig;

/**
 * A screen drawing one stage of the design size. Each frame runs update(), then the stage.
 */
public abstract class StageScreen implements Screen {
    public Stage stage;

    public StageScreen() {
        stage = new Stage(new StretchViewport(GameConfig.designWidth, GameConfig.designHeight));
    }

    /**
     * Called once per frame before the stage acts.
     */
    protected void update() {
    }

    /**
     * Makes the stage receive input.
     */
    public void setupInput() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void show() {
        setupInput();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
