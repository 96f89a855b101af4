/*
 * Lays out one AdIcon per returned ad entry, left to right and iconSpacing apart. When the list is
 * null or empty, the group stays empty and unsized.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.utils.AdGameUtil;

import java.util.List;

public final class AdIconRow extends Group {
	public static float iconSpacing = 135;
	public static int iconCount = 3;
	
	public AdIconRow(){
		super();
		List<AdGame> adGameList = AdGameUtil.getIconAdGameList(iconCount);
		if(adGameList == null || adGameList.size() <= 0){
			return;
		}
		
		AdIcon firstIcon = null;
		for(int i=0;i<adGameList.size();i++){
			AdGame adGame = adGameList.get(i);
			AdIcon adIcon = new AdIcon(adGame);
			adIcon.setPosition(i*iconSpacing, 0);
			addActor(adIcon);
			if(i == 0) firstIcon = adIcon;
		}
		
		// Width runs from the first icon's left edge to the last icon's right edge, using the
		// first icon's size. Three 110-wide icons give 135*2+110 = 380.
		setSize(iconSpacing*(adGameList.size()-1)+firstIcon.getWidth(), firstIcon.getHeight());
	}
}
