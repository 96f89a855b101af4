/*
 * Stand-in for the publisher's server (online config values and the cross-promotion game list).
 * It answers in-process from its own data file, publisher.json beside this class on the class
 * path; each top-level member of that file is one resource the server serves.
 */
package com.lorrolix.publisher;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.InputStream;

public final class PublisherServer {
    private static JsonValue data;

    /**
     * The body the server gives for the resource ("onlineConfig", "adGames"), as JSON text; null
     * when it has no such resource.
     */
    public static synchronized String get(String resource) {
        if (data == null) {
            InputStream in = PublisherServer.class.getResourceAsStream("publisher.json");
            if (in == null) {
                return null;
            }
            data = new JsonReader().parse(in);
        }
        JsonValue value = data.get(resource);
        return value == null ? null : value.toJson(JsonWriter.OutputType.json);
    }
}
