package com.elnevex.match3.bmobtest;

/**
 * Resumes play: the board is refreshed and re-enabled between prepareResume and finishResume.
 */
final class ResumeTask implements Runnable {
    final GameScreen gameScreen;

    ResumeTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        this.gameScreen.prepareResume();
        this.gameScreen.board.refresh();
        this.gameScreen.board.setEnabled(true);
        this.gameScreen.finishResume();
    }
}
