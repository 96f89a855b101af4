/*
 * Click handler for the map screen's yes button. It prints the current position of every map image
 * and every placed level button to standard output as two lines, each a key followed by
 * "name|x|y;" entries.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;

final class DumpMapStateListener extends ClickListener{

	final MapScreen screen;

	DumpMapStateListener(MapScreen screen){
		this.screen=screen;
	}

	public final void clicked(InputEvent event, float x, float y){
		{
			String map = "map = ";

			for (int i = 0; i < screen.mapImages.length; i++) {
				Image m = screen.mapImages[i];
				map += m.getName() + "|" + m.getX() + "|" + m.getY() + ";";
			}

			System.out.println(map);// 地图的坐标
		}
		{
			String button = "button = ";
			// The array is sized to the level count but filled only for buttons listed in
			// map.properties, so empty slots are skipped. The printed line uses the same "button"
			// key and "label|x|y;" layout that loadStateButtons parses, with the button's name
			// (its level number) in the label slot.
			for (int j = 0; j< screen.stateButtons.length; j++) {
				ImageLabelButton b = screen.stateButtons[j];
				if (b != null) {
					button += b.getName() + "|" + b.getX()+ "|" + b.getY() + ";";
				}
			}

			System.out.println(button);// 关卡按钮的坐标
		}

		super.clicked(event,x,y);
	}

}
