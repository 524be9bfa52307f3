/*
 * Listener for the first modifier that onStart puts on titleLabel; when it finishes, the panel's
 * showTitle starts the title animations.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class ResultStartCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    ResultStartCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        owner.showTitle();
    }
}
