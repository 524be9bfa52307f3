package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.j;

/**
 * Calls X() on the text that DialogPanel.switchText replaced.
 */
class DetachTextTask implements Runnable {
    final DialogPanel panel;
    private final j text;

    DetachTextTask(DialogPanel panel, j text) {
        this.panel = panel;
        this.text = text;
    }

    public void run() {
        text.X();
    }
}
