package com.lorrolix.common.utils;

/**
 * Builds a server address from the string the caller passes; the string is used as it is.
 */
public final class UrlBuilder {
    public static String build(String url) {
        return url;
    }
}
