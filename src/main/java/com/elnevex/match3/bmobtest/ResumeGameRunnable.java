/*
 * Resumes play after a button press: it plays the click sound, sets paused to 0 and restarts
 * levelTimer when it exists.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.utils.SoundUtils;

final class ResumeGameRunnable implements Runnable {
    final GameScreen gameScreen;

    ResumeGameRunnable(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        SoundUtils.playSound("sound.button.click");

        gameScreen.paused = 0;
        if (gameScreen.levelTimer != null) {
            gameScreen.levelTimer.start();
        }
    }
}
