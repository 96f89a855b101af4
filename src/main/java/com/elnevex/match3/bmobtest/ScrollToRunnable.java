/*
 * Scrolls the level map so a stage-sized area at scrollY is shown. buildUi queues it to run 0.05
 * seconds later.
 */
package com.elnevex.match3.bmobtest;

final class ScrollToRunnable implements Runnable {
		final LevelSelectScreen screen;
		private final float scrollY;
		ScrollToRunnable(LevelSelectScreen screen, float scrollY) {
			this.screen = screen;
			this.scrollY = scrollY;
		}
		@Override
		public final void run() {
			screen.scrollPane.scrollTo(0, scrollY, screen.stage.getWidth(), screen.stage.getHeight());
		}
	}
