/*
 * Touch handler that BattleHelperPanel installs on itself. When the event's g() is true, it plays
 * a tap, builds a FriendPickerDialog for the panel's friend, stores it in the panel's dialog field
 * and calls returnToMenu on it.
 */
package com.cyvelix.pirate.friend.panel;

import org.anddev.andengine.ext.ContainerTouchHandler;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.TaggedFigure;

class PanelTouchListener implements ContainerTouchHandler {
    final BattleHelperPanel owner;
    private final TaggedFigure friend;

    PanelTouchListener(BattleHelperPanel owner, TaggedFigure friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public boolean handleTouch(org.anddev.andengine.f.a.a_2 e, float pTouchAreaLocalX,
            float pTouchAreaLocalY, org.anddev.andengine.g.a_2 pTouchListener) {
        boolean handled = false;

        if (e.g()) {
            GrandLineApplication.playSoundEffect("tap.ogg");
            // The scene's treasure panel is passed as the scene to return to; each qualifying
            // touch builds a new picker and replaces the stored reference.
            owner.dialog = new FriendPickerDialog(friend,
                    owner.scene.getTreasurePanel(), owner.scene, new PanelChoiceListener(this));
            owner.dialog.returnToMenu();

            // True only in this branch; every other event is reported as unhandled.
            handled = true;
        }

        return handled;
    }

}
