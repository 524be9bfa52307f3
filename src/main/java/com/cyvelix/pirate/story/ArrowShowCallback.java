/*
 * Finish listener attached in TalkOpenCallback to the panel's current text; when that text
 * finishes, it calls b(true) on the panel's arrow.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.ui.OnFinishedListener;

class ArrowShowCallback implements OnFinishedListener {
    final TalkOpenCallback callback;

    ArrowShowCallback(TalkOpenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        callback.panel.arrow.b(true);
    }
}
