/*
 * Finish listener set by TalkPanel.typeText; it calls b(true) on the panel's arrow.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.OnFinishedListener;

class TextDoneCallback implements OnFinishedListener {
    final TalkPanel panel;

    TextDoneCallback(TalkPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFinished() {
    	panel.arrow.b(true);
    }
}
