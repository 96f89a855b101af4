package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.lorrolix.common.scene2d.ui.screens.StageScreen;

/**
 * Base of the game's screens: a stage at the design size whose UI is rebuilt on every show().
 * show() clears the stage and runs the build, listener, button effect and on-show hooks in that
 * order; each frame runs the update hooks, then acts and draws the stage; the BACK key runs the
 * back hooks. A screen overrides the hooks it needs under its own names; the others do nothing.
 */
public abstract class BaseScreen extends StageScreen {
	private boolean disposed;

	@Override
	public void show() {
		stage.clear();
		initUi();
		buildUi();
		initLevel();
		initListeners();
		addListeners();
		bindListeners();
		initButtonEffects();
		applyButtonEffects();
		onShow();
		onEnter();
		// Added after clear(), which also drops the root's listeners.
		stage.addListener(new BackKeyListener(this));
		setupInput();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta);
		// A screen may dispose itself in its update hook once it has moved on.
		if (disposed) {
			return;
		}
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void hide() {
		onHide();
		onExit();
		if (Gdx.input.getInputProcessor() == stage) {
			Gdx.input.setInputProcessor(null);
		}
	}

	@Override
	public void dispose() {
		if (disposed) {
			return;
		}
		disposed = true;
		cleanUp();
		super.dispose();
	}

	/** Build the UI (one of these per screen). */
	protected void initUi() {
	}

	protected void buildUi() {
	}

	protected void initLevel() {
	}

	/** Add the listeners to the UI just built. */
	protected void initListeners() {
	}

	protected void addListeners() {
	}

	protected void bindListeners() {
	}

	/** Add the press effects to the buttons. */
	protected void initButtonEffects() {
	}

	protected void applyButtonEffects() {
	}

	/** Last step of show(). */
	protected void onShow() {
	}

	protected void onEnter() {
	}

	/** Every frame, before the stage acts. */
	protected void update(float delta) {
		onUpdate();
		refreshChats();
	}

	protected void onUpdate() {
	}

	protected void refreshChats() {
	}

	/** The BACK key (BackKeyListener). */
	protected void onBack() {
	}

	protected void goHome() {
	}

	protected void goBack() {
	}

	protected void returnToHome() {
	}

	/** When another screen takes over. */
	protected void onHide() {
	}

	protected void onExit() {
	}

	/** On dispose(), before the stage goes. */
	protected void cleanUp() {
	}
}
