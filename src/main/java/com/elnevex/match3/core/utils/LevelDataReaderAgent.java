/*
 * Loads a level's JSON file into a LevelData once and caches it by level number, so repeat calls
 * return the same instance without reading the file.
 */
package com.elnevex.match3.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.elnevex.match3.core.entity.LevelData;
import com.elnevex.match3.core.entity.PassCondition;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取关卡数据文件levels/&lt;n&gt;.json：
 * {@code {moveLimit, timeLimit, targets:{key:count}, starScores:[s1,s2,s3], rows:["A B # C/t1", ...]}}，
 * rows的第一行是最上面一行，格子之间用空格分开。
 */
public final class LevelDataReaderAgent {

	private static final Map<Integer, LevelData> cache = new HashMap<Integer, LevelData>();

	private LevelDataReaderAgent() {
	}

	public static LevelData getLevelData(int level) {
		LevelData data = cache.get(level);
		if (data == null) {
			JsonValue json = new JsonReader().parse(Gdx.files.internal("levels/" + level + ".json"));
			Map<String, Integer> targets = new LinkedHashMap<String, Integer>();
			JsonValue t = json.get("targets");
			// A missing targets object leaves the map empty; LinkedHashMap keeps the file's order.
			for (JsonValue v = t == null ? null : t.child; v != null; v = v.next) {
				targets.put(v.name, v.asInt());
			}
			// moveLimit and timeLimit default to 0 when absent; rows and starScores have no
			// default.
			PassCondition condition = new PassCondition(json.getInt("moveLimit", 0), json.getInt("timeLimit", 0), targets);
			String[] rows = json.get("rows").asStringArray();
			String[][] elementData = new String[rows.length][];
			for (int i = 0; i < rows.length; i++) {
				// Trimmed, then split on runs of spaces, so "A  B # C/t1" gives four cells.
				elementData[i] = rows[i].trim().split(" +");
			}
			data = new LevelData(elementData, condition, json.get("starScores").asIntArray());
			cache.put(level, data);
		}
		return data;
	}
}
