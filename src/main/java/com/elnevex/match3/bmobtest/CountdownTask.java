package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.utils.Timer;
import com.lorrolix.common.utils.SoundUtils;

/**
 * Timer tick. It lowers the level's remaining seconds by one and refreshes the score panel with
 * the new value; at 0 the board judges the level.
 */
final class CountdownTask extends Timer.Task {

    final GameScreen gameScreen;

    CountdownTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        boolean running = gameScreen.levelState.getTime() > 0;
        // A value of 1 or less goes straight to 0, so the count never goes negative.
        if (gameScreen.levelState.getTime() > 1) {
            gameScreen.levelState.setTime(gameScreen.levelState.getTime() - 1);
        } else {
            gameScreen.levelState.setTime(0);
        }

        gameScreen.scorePanel.setMoves(gameScreen.levelState.getTime());

        // The warning plays only while the count is above 1 and below 15.
        if (gameScreen.levelState.getTime() > 1 && gameScreen.levelState.getTime() < 15) {
            SoundUtils.playSound("sound.timewarning");
        }
        // The tick that reaches 0 has the board judge the level, as running out of moves does.
        if (running && gameScreen.levelState.getTime() == 0) {
            gameScreen.board.onTimeUp();
        }

    }
}
