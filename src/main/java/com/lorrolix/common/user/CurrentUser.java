package com.lorrolix.common.user;

/**
 * The signed-in player's display name.
 */
public final class CurrentUser {
    public static String name;

    public static void setName(String name) {
        CurrentUser.name = name;
    }
}
