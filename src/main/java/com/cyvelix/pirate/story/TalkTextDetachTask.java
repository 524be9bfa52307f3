package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.j;

/**
 * Calls X() on the text that TalkPanel.typeText replaced.
 */
class TalkTextDetachTask implements Runnable {
    final TalkPanel panel;
    private final j text;

    TalkTextDetachTask(TalkPanel panel, j text) {
        this.panel = panel;
        this.text = text;
    }

    public void run() {
        text.X();
    }
}
