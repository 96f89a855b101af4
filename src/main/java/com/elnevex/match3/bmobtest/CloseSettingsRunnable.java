/*
 * Hides the settings group once the menu toggle's shrink animation ends, which finishes the close
 * sequence.
 */
package com.elnevex.match3.bmobtest;

final class CloseSettingsRunnable implements Runnable {
				final SettingsToggleListener owner;
				CloseSettingsRunnable(SettingsToggleListener owner) {
					this.owner = owner;
				}
				@Override
				public final void run() {
					owner.screen.settingsGroup.setVisible(false);
				}
			}
