/*
 * Engine task that keeps the TalkPanel's previous text, so typeText can hand off the X() call on
 * it.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.AnimatedProgressBar;

class TalkTextDetachTask implements Runnable {
    final TalkPanel panel;
    private final AnimatedProgressBar text;

    TalkTextDetachTask(TalkPanel panel, AnimatedProgressBar text) {
        this.panel = panel;
        this.text = text;
    }

    public void run() {
        text.X();
    }
}
