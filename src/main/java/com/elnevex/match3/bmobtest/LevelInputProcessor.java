/*
 * Handles raw key and touch input for the map-editing screen by writing MapScreen fields directly.
 * A press stops any fling and records the start positions and time, and a drag pans the camera
 * vertically. A release that moved the camera less than 5 units on each axis places a numbered
 * node at the touch point. Every release then turns the press-to-release drag into a fling speed.
 * touchDown must precede drag and release, or the start values they read are stale.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.utils.SceneUtils;

final class LevelInputProcessor extends InputMultiplexer {
		final MapScreen screen;
		LevelInputProcessor(MapScreen screen) {
			this.screen = screen;
		}
		@Override
		public final boolean keyDown(int keycode) {
			// The back key exits the app, and the key is still passed on to the child processors.
			if(keycode==Input.Keys.BACK){
				Gdx.app.exit();
			}
			return super.keyDown(keycode);
		}
		@Override
		public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
			screen.isFlinging = false;
			screen.velocity = new Vector3(0,0,0);
			screen.touchLastX = screenX;
			screen.touchLastY = screenY;
			screen.touchStartX = screenX;
			screen.touchStartY = screenY;
			screen.startCamX = screen.camera.position.x;
			screen.startCamY = screen.camera.position.y;
			screen.lastTime = System.currentTimeMillis();
			return true;
		}
		@Override
		public final boolean touchDragged(int screenX, int screenY, int pointer) {
			// Only vertical motion is used, and the screen delta is doubled: a 10-pixel drag moves
			// the camera 20 units.
			Vector3 direction = new Vector3(0,(screenY- screen.touchLastY)*2,0);
			screen.touchLastX = screenX;
			screen.touchLastY = screenY;
			screen.camera.translate(direction);
			
			// The yes and no buttons move by the same vector as the camera, so they stay fixed on
			// screen.
			screen.yesButton.moveBy(direction.x, direction.y);
			screen.noButton.moveBy(direction.x, direction.y);
			return super.touchDragged(screenX, screenY, pointer);
		}
		@Override
		public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
			if(Math.abs(screen.camera.position.x - screen.startCamX)<5&&Math.abs(screen.camera.position.y-screen.startCamY)<5){
				// Takes the first empty slot's one-based number, or length+1 when every slot is
				// full; the latter fails the index check below, so nothing is placed.
				int level = screen.stateButtons.length + 1;
				String name = level+"";
				for(int i=0;i<screen.stateButtons.length;i++){
					if(screen.stateButtons[i]==null){
						name = (i+1)+"";
						break;
					}
				}
				final ImageLabelButton stateButton = SceneUtils.createSizedDrawableLabel("map/statePass", "map/stateLock", "size32", name, Color.BLACK, screen.buttonWidth, screen.buttonHeight);
				stateButton.setName(name);
				int index = Integer.parseInt(stateButton.getName())-1;
				if(index<screen.stateButtons.length){
					screen.stateButtons[index] = stateButton;
					Vector3 mapPosition = new Vector3(screenX, screenY, 0);
					// Converts the screen touch point to world coordinates, and the node is then
					// centred there using the yes button's size.
					screen.camera.unproject(mapPosition);
					stateButton.addListener(new ClearNodeListener(this, stateButton));
					stateButton.setPosition(mapPosition.x-screen.yesButton.getWidth()/2, mapPosition.y-screen.yesButton.getHeight()/2);
					screen.stage.addActor(stateButton);
				}
			}
			long currentTime = System.currentTimeMillis();
			long timeInterval = currentTime - screen.lastTime;
			screen.lastTime = System.currentTimeMillis();
			// lastTime is only set in touchDown, so the interval covers the whole press. For
			// example, a 300-pixel drag over 600 ms gives a speed of 0.5 and a friction of 0.0005.
			float drag = screenY - screen.touchStartY;
			screen.flingSpeed = 1.0f*drag/timeInterval;
			screen.friction = screen.flingSpeed/1000;
			screen.isFlinging = true;
			return super.touchUp(screenX, screenY, pointer, button);
		}
	}
