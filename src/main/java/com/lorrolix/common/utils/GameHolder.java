package com.lorrolix.common.utils;

import com.badlogic.gdx.Game;

/**
 * Holds the running game for code that has no reference to it.
 */
public final class GameHolder {
    private static Game game;

    public static Game getGame() {
        return game;
    }

    public static void setGame(Game game) {
        GameHolder.game = game;
    }
}
