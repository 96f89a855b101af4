/*
 * Fetches the publisher's cross-promotion list once, on first use, and caches it as a map from
 * slot name to games. The public pickers read that cache through slot: they either pick one random
 * game or shuffle the icon games and cut the list to a count.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.publisher.PublisherServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cross-promoted games of the publisher's server, by slot ("icon", "remind", "full", "more").
 * Offline the random picks are null and the icon list is empty.
 */
public final class AdGameUtil {
    /**
     * Null until the first lookup; once filled it is never refreshed, even when the fetch failed.
     */
    private static ObjectMap<String, List<AdGame>> games;

    public static AdGame getRandomRemindAdGame() {
        return random("remind");
    }

    public static AdGame getRandomFullAdGame() {
        return random("full");
    }

    public static AdGame getRandomMoreAdGame() {
        return random("more");
    }

    /**
     * Up to count icon games in random order.
     */
    public static List<AdGame> getIconAdGameList(int count) {
        // Copies the cached list so the shuffle does not reorder the shared one.
        List<AdGame> list = new ArrayList<AdGame>(slot("icon"));
        Collections.shuffle(list);
        // For count 3 and 5 icon games, the first 3 of the shuffled copy are returned.
        return list.size() > count ? list.subList(0, count) : list;
    }

    private static AdGame random(String slot) {
        List<AdGame> list = slot(slot);
        // MathUtils.random(n) includes n, so the index runs from 0 to size - 1.
        return list.isEmpty() ? null : list.get(MathUtils.random(list.size() - 1));
    }

    /**
     * Synchronized so concurrent first calls fetch and parse only once.
     */
    private static synchronized List<AdGame> slot(String slot) {
        if (games == null) {
            games = new ObjectMap<String, List<AdGame>>();
            String body = PublisherServer.get("adGames");
            if (body != null) {
                Json json = new Json();
                // Each member of the top-level JSON object is a slot name whose value is an array
                // of games.
                for (JsonValue list = new JsonReader().parse(body).child; list != null; list = list.next) {
                    List<AdGame> slotGames = new ArrayList<AdGame>();
                    for (JsonValue game = list.child; game != null; game = game.next) {
                        slotGames.add(json.readValue(AdGame.class, game));
                    }
                    games.put(list.name, slotGames);
                }
            }
        }
        List<AdGame> list = games.get(slot);
        return list == null ? Collections.<AdGame>emptyList() : list;
    }
}
