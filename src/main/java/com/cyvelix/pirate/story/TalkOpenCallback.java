/*
 * Modifier callback for the talk frame's opening; only the finish path does any work. When the
 * opening finishes, it adds a 768 by 1280 b with a(0, 0, 0, 0.8) to the overlay layer. It then
 * shows the speaker of the line at currentIndex, puts that line's text on the frame with showText,
 * and sets ArrowShowCallback on that text.
 */
package com.cyvelix.pirate.story;

import com.cyvelix.pirate.stage.StoryRecord;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c_2;

class TalkOpenCallback implements h {
    final TalkPanel panel;

    TalkOpenCallback(TalkPanel panel) {
        this.panel = panel;
    }

    @Override
    public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
        onFinished(pModifier, (c_2) pItem);
    }

    public void onStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
    }

    @Override
    public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
        onStarted(pModifier, (c_2) pItem);
    }

    public void onFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        b buff = new b(0.0F, 0.0F, 768.0F, 1280.0F);
        buff.a(0.0F, 0.0F, 0.0F, 0.8F);
        panel.overlayLayer.d(buff);

        panel.showLine(((StoryRecord) panel.lines[panel.currentIndex]));
        panel.showText(((StoryRecord) panel.lines[panel.currentIndex]).getTaskText());
        // This text comes from showText, which sets no finish listener, so the listener is added
        // here.
        panel.currentText.setOnFinishedListener(new ArrowShowCallback(this));
    }
}
