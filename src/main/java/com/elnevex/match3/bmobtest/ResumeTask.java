package com.elnevex.match3.bmobtest;

/**
 * Resumes play: the level timer starts, the board starts its guide and takes input, then the
 * comment dialog may show (it stops the timer started here).
 */
final class ResumeTask implements Runnable {
    final GameScreen gameScreen;

    ResumeTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        this.gameScreen.startLevelTimer();
        this.gameScreen.board.startGuide();
        this.gameScreen.board.setInputEnabled(true);
        this.gameScreen.showCommentDialogIfNeeded();
    }
}
