/*
 * Lazily parses the button entries of the map properties once into a list of positions, then hands
 * out copies by level number.
 */
package com.elnevex.match3.core.utils;

import com.badlogic.gdx.math.Vector2;
import com.lorrolix.common.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 地图上关卡按钮的位置，读取map/map.properties中的button=label|x|y;label|x|y;...，第n项是第n关。
 */
public final class LevelLayout {

	private static List<Vector2> positions;

	private LevelLayout() {
	}

	/** 关卡在地图上的位置，没有这一关时返回null。 */
	public static Vector2 getLevelPosition(int level) {
		if (positions == null) {
			positions = new ArrayList<Vector2>();
			Properties properties = PropertyUtils.load("map/map.properties");
			for (String entry : properties.getProperty("button", "").split(";")) {
				String[] info = entry.trim().split("\\|");
				// Entries without exactly three parts are skipped and take no level slot; this
				// includes the single empty entry from a missing property.
				if (info.length == 3) {
					positions.add(new Vector2(Float.parseFloat(info[1]), Float.parseFloat(info[2])));
				}
			}
		}
		if (level < 1 || level > positions.size()) {
			return null;
		}
		return new Vector2(positions.get(level - 1));
	}
}
