/*
 * Modifier listener that passes true to b on whatever entity its modifier starts on; it does
 * nothing when the modifier finishes.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class ShowOnStartListener extends EmptyModifierListener {

    final BattleResultPanel owner;

    ShowOnStartListener(final BattleResultPanel panel) {
        owner = panel;
    }

    @Override
    public void onModifierStarted(final org.anddev.andengine.h.a.h modifier, final c_2 entity) {
        entity.b(true);
    }

}
