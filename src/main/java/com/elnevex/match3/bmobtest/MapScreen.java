/*
 * A vertically scrolling level map. show stacks mapCount map images, adds a yes and a no button
 * and the level buttons listed in map/map.properties, and fixes the highest camera position. Each
 * update moves the camera by the fling velocity and keeps it between half the stage height and
 * maxScroll. The yes and no buttons move by the same amount, so they stay at one spot on the
 * screen. Input goes to the stage first, then to a LevelInputProcessor.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.scene2d.ui.screens.StageScreen;
import com.lorrolix.common.utils.PropertyUtils;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.GameConstants;

import java.util.Properties;

/**
 * 地图界面
 */
	public final class MapScreen extends StageScreen{
	/**
	 * 地图高宽
	 */
	public static float mapWidth = 720;
	public static float mapHeight = 900;
	/**
	 * With 11 maps of height 900, the map column is 9900 units tall.
	 */
	public static int mapCount = 11;

	public static int buttonWidth = 90;
	public static int buttonHeight = 80;

	SpriteBatch batch;
	Image[] mapImages;
	ImageButton yesButton;
	ImageButton noButton;

	Camera camera;
	Vector3 velocity;

	float touchStartX;
	float touchStartY;
	float touchLastX;
	float touchLastY;
	float startCamX;
	float startCamY;
	long lastTime;
	boolean isFlinging;
	/**
	 * The fling slows by this much speed per elapsed millisecond. Each clamp at either end sets it
	 * to 0.
	 */
	float friction = 0.01f;
	float flingSpeed = 0;
	/**
	 * This is the highest camera y: the total map height minus half the stage height. Example:
	 * 9900 - 640 = 9260 for a stage 1280 tall.
	 */
	int maxScroll;

	/**
	 * map.properties must not list more buttons than levelCount, or the array index overflows.
	 */
	ImageLabelButton[] stateButtons=new ImageLabelButton[GameConstants.levelCount];

	private void loadStateButtons(){
		Properties properties = PropertyUtils.load("map/map.properties");// 关卡按钮
		String buttonStr = properties.getProperty("button");
		// A missing or empty "button" entry leaves every slot null, and no level buttons are
		// placed.
		if (buttonStr == null || "".equals(buttonStr)) {
			return;
		}
		// Each entry reads "label|x|y". Java's split drops the trailing empty piece after a final
		// ";", so "a|1|2;" gives one entry.
		String[] buttonStrs = buttonStr.split(";");
		for (int i = 0; i < buttonStrs.length; i++) {
			String[] buttonInfo = buttonStrs[i].split("\\|");
			ImageLabelButton imageButton = SceneUtils.createSizedDrawableLabel("map/statePass","map/statePass" , "size32", buttonInfo[0], Color.BLACK, buttonWidth,buttonHeight);
			imageButton.setPosition(Float.parseFloat(buttonInfo[1]),Float.parseFloat(buttonInfo[2]));
			// The name is the entry's 1-based index, not its label. This is the name the dump
			// listener prints.
			imageButton.setName((i+1)+"");

			imageButton.addListener(new RemoveNodeListener(this,imageButton));
			stateButtons[i]=imageButton;
			stage.addActor(imageButton);
		}
	}


	@Override
	protected final void update() {

		if (isFlinging) {
			// This integrates speed over the milliseconds since the last frame. Example:
			// flingSpeed 2, friction 0.01 and 16 ms give a move of (2 + 0.08) * 16 = 33.28, and
			// the speed drops to 1.84. Flinging ends once the product test is no longer positive.
			long elapsed = System.currentTimeMillis() - lastTime;
			lastTime = System.currentTimeMillis();

			if (flingSpeed * (flingSpeed + friction * elapsed) > 0) {
				velocity = new Vector3(0, (float) (flingSpeed + friction
						* elapsed / 2)
						* elapsed, 0);
				flingSpeed -= elapsed * friction;
			} else {
				velocity = new Vector3(0, 0, 0);
				isFlinging = false;
			}
		}

		// The lower bound keeps the camera centre at half the stage height, so the view's bottom
		// stays at the map's bottom. The camera moves exactly to the bound and the velocity is
		// zeroed, so it stops there.
		if (camera.position.y + velocity.y < stage.getHeight() / 2) {
			velocity = new Vector3(0, stage.getHeight() / 2
					- camera.position.y, 0);
			friction = 0;
			camera.translate(velocity);
			yesButton.moveBy(velocity.x, velocity.y);
			noButton.moveBy(velocity.x, velocity.y);
			velocity = new Vector3(0, 0, 0);
		} else if (camera.position.y + velocity.y > maxScroll) {
			velocity = new Vector3(0, maxScroll - camera.position.y, 0);
			friction = 0;
			camera.translate(velocity);
			yesButton.moveBy(velocity.x, velocity.y);
			noButton.moveBy(velocity.x, velocity.y);
			velocity = new Vector3(0, 0, 0);
		} else {
			camera.translate(velocity);
			yesButton.moveBy(velocity.x, velocity.y);
			noButton.moveBy(velocity.x, velocity.y);
		}
	}

	@Override
	public final void show() {
		batch = new SpriteBatch();

		camera = stage.getCamera();
		velocity = new Vector3(0, 0, 0);

		//加载地图
		mapImages=new Image[mapCount];
		Image map = null;
		maxScroll = 0;
		for (int i = 0; i < mapCount; i++) {
			if (i % 5 == 0) {
				map = SceneUtils.createImage("map/map1");
			} else if (i % 5 == 1) {
				map = SceneUtils.createImage("map/map2");
			} else if (i % 5 == 2) {
				map = SceneUtils.createImage("map/map3");
			} else if (i % 5 == 3) {
				map = SceneUtils.createImage("map/map4");
			} else if (i % 5 == 4) {
				map = SceneUtils.createImage("map/map5");
			}

			map.setSize(mapWidth,mapHeight);
			map.setPosition(0, map.getHeight() * i);
			map.setName("map" + (i+1));//方便打印map content 坐标

			mapImages[i]=map;
			stage.addActor(map);

			maxScroll += map.getHeight();
		}

		// Half the stage height is removed, so the top of the view stops at the top of the last
		// map.
		maxScroll -= (int) (stage.getHeight() / 2);

		//加载两个按钮
		yesButton = SceneUtils.createTouchImageButton("common/yes");
		yesButton.setSize(100, 100);
		// The yes button prints the layout, and the no button below returns to the menu.
		yesButton.addListener(new DumpMapStateListener(this));
		{
			yesButton.setPosition(0,0);
		stage.addActor(yesButton);
		}
		noButton = SceneUtils.createTouchImageButton("common/no");
		{
			noButton.setSize(100,100);
			noButton.addListener(new BackToMenuListener(this));
			noButton.setPosition(0,1180);
			stage.addActor(noButton);
		}

		// Level buttons are added after the maps, so they draw on top, because a stage draws its
		// actors in the order they were added.
		loadStateButtons();

		super.show();
	}

	/**
	 * The batch made in show is released when the screen goes, and show makes a new one.
	 */
	@Override
	public final void hide() {
		// A new batch is made on every show.
		batch.dispose();
	}

	/**
	 * 管理输入
	 */
	@Override
	public final void setupInput() {
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The stage comes first, so button listeners get touches before LevelInputProcessor. The
		// processor sees an event only if the stage does not handle it.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(new LevelInputProcessor(this));

		Gdx.input.setInputProcessor(inputMultiplexer);
		// The back key is caught and passed to the processors instead of going to the system
		// default.
		Gdx.input.setCatchBackKey(true);// 返回键
	}

}
