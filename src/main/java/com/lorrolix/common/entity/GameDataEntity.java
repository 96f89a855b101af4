/*
 * Holds a primary and a secondary server address plus further addresses by key; this class only
 * stores them and offers no getters.
 */
package com.lorrolix.common.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The server addresses the game was started with.
 */
public class GameDataEntity {
    private String primaryUrl;
    private String secondaryUrl;
    private Map<String, String> urls = new HashMap<String, String>();

    public void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void putUrl(String key, String url) {
        // A repeated key replaces the earlier address.
        urls.put(key, url);
    }
}
