/*
 * Engine task that keeps one old dialog text, so switchText can hand off the X() call on it.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.AnimatedProgressBar;

class DetachTextTask implements Runnable {
    final DialogPanel panel;
    private final AnimatedProgressBar text;

    DetachTextTask(DialogPanel panel, AnimatedProgressBar text) {
        this.panel = panel;
        this.text = text;
    }

    public void run() {
        text.X();
    }
}
