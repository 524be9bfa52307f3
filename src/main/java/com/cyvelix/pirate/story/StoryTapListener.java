/*
 * Tap handler for the story panel: on each event whose e() is 1 it plays the tap sound, then
 * advances, completes or closes the story. Before the last line it calls TalkPanel.advance. On the
 * last line the first tap fills any unfinished text, and a tap after that calls b(false) on every
 * portrait and gives the frame an l modifier whose StoryFadeCallback closes the scene.
 */
package com.cyvelix.pirate.story;

import com.cyvelix.pirate.GrandLineApplication;

import java.util.Iterator;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.d.e.d;
import org.anddev.andengine.f.a.a_2;
import org.anddev.andengine.h.a.a.e;

class StoryTapListener implements d {
    final StoryScene scene;
    /**
     * Set by the first closing tap, so later taps return early and no second modifier or close()
     * is started.
     */
    private boolean closing;

    StoryTapListener(StoryScene scene) {
        this.scene = scene;
    }

    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY, c pTouchArea) {
        if (pSceneTouchEvent.e() == 1) {
            GrandLineApplication.playSoundEffect("tap.ogg");
            // Example: with 5 lines, the closing branch needs currentIndex 4, and any lower index
            // goes to advance.
            if (scene.talkPanel.currentIndex == scene.talkPanel.lines.length - 1) {
                if (scene.talkPanel.currentText.isFinished()) {
                    if (closing) {
                        return true;
                    }
                    closing = true;
                    Iterator<Long> it = scene.talkPanel.spriteById.keySet().iterator();
                    while (it.hasNext()) {
                        long id = it.next();
                        org.anddev.andengine.d.f.d sprite = (org.anddev.andengine.d.f.d) scene.talkPanel.spriteById.get(id);
                        sprite.b(false);
                    }
                    // The x pair is the reverse of the one in TalkPanel.open, and both y values
                    // are panelY.
                    scene.talkPanel.frame.a(
                            new org.anddev.andengine.d.b.l(1, (768.0F - scene.talkPanel.frame.h_()) / 2.0F,
                                    -scene.talkPanel.frame.h_(), scene.talkPanel.panelY,
                                    scene.talkPanel.panelY, new StoryFadeCallback(this), e
                                    .a()));
                } else {
                    scene.talkPanel.currentText.fillAll();
                }
            } else {
                scene.talkPanel.advance();
            }
        }
        // Every touch is reported as handled, including those whose e() is not 1.
        return true;
    }
}
