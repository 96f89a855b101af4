/*
 * Removes the given label from its parent; MenuScreen runs this at the end of the login error
 * label's fade-out.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class RemoveLabelTask implements Runnable {
    final MenuScreen screen;
    private final Label label;

    RemoveLabelTask(MenuScreen screen, Label label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public final void run() {
        this.label.remove();
    }
}
