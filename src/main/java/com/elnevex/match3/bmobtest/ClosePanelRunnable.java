/*
 * Hides the level screen's settings group as the last step of the background-tap close animation.
 */
package com.elnevex.match3.bmobtest;

final class ClosePanelRunnable implements Runnable {
				final ClosePanelListener owner;
				ClosePanelRunnable(ClosePanelListener owner) {
					this.owner = owner;
				}
				@Override
				public final void run() {
					owner.screen.settingsGroup.setVisible(false);
				}
			}
