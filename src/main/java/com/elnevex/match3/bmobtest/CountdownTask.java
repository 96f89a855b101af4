package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.utils.Timer;
import com.lorrolix.common.utils.SoundManager;

/**
 * Timer tick. It lowers the level's remaining seconds by one and refreshes the score panel with
 * the new value.
 */
final class CountdownTask extends Timer.Task {

    final GameScreen gameScreen;

    CountdownTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        // A value of 1 or less goes straight to 0, so the count never goes negative.
        if (gameScreen.levelState.getRemainingSeconds() > 1) {
            gameScreen.levelState.setRemainingSeconds(gameScreen.levelState.getRemainingSeconds() - 1);
        } else {
            gameScreen.levelState.setRemainingSeconds(0);
        }

        gameScreen.scorePanel.updateTime(gameScreen.levelState.getRemainingSeconds());

        // The warning plays only while the count is above 1 and below 15.
        if (gameScreen.levelState.getRemainingSeconds() > 1 && gameScreen.levelState.getRemainingSeconds() < 15) {
            SoundManager.playSound("sound.timewarning");
        }

    }
}
