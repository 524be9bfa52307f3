package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.k;

/**
 * Calls b(true) on the arrow for texts started by typeText.
 */
class TextDoneCallback implements k {
    final TalkPanel panel;

    TextDoneCallback(TalkPanel panel) {
        this.panel = panel;
    }

    @Override
    public void a() {
    	panel.arrow.b(true);
    }
}
