package com.lorrolix.common.utils;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.lorrolix.publisher.PublisherServer;

/**
 * Config values the publisher's server hands out, fetched once on first use. Offline every value is
 * null.
 */
public final class OnlineConfigUtil {
    private static ObjectMap<String, String> values;

    public static synchronized String getValue(String key) {
        if (values == null) {
            values = new ObjectMap<String, String>();
            String body = PublisherServer.get("onlineConfig");
            if (body != null) {
                for (JsonValue value = new JsonReader().parse(body).child; value != null; value = value.next) {
                    values.put(value.name, value.asString());
                }
            }
        }
        return values.get(key);
    }
}
