/*
 * Touch handler for an IslandPanel: when event.g() is true and the panel is unlocked, it plays the
 * tap sound, calls onEnterClicked and reports the event consumed; otherwise it returns false and
 * does nothing.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

class IslandTouchListener implements org.anddev.andengine.d.e.d {

    final IslandPanel panel;
    private final GameMenuScene user;

    IslandTouchListener(IslandPanel panel, GameMenuScene user) {

        this.panel = panel;
        this.user = user;
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 event, float regionX, float regionY,
            org.anddev.andengine.d.e.c area) {

        boolean consumed = false;

        if (event.g() && panel.isUnlocked()) {
            GrandLineApplication.playSoundEffect("tap.ogg");
            panel.onEnterClicked(user);
            consumed = true;
        }

        return consumed;
    }
}
