/*
 * Drives the berry step of BattleResultPanel's entrance; on start it passes true to b on the berry
 * label.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class EntranceListener extends EmptyModifierListener {
    final BattleResultPanel owner;

    EntranceListener(BattleResultPanel panel) {
        owner = panel;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        owner.berryLabel.b(true);
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        // The value is reset to 0 first, so the count-up to expValue over 1.0f starts from zero; a
        // 1.5F modifier then hands over to EntranceEndListener, which calls showLevel.
        owner.berryText.setValue(0L);
        owner.berryText.b(true);
        owner.berryText.animateTo(owner.expValue, 1.0f);
        owner.berryText.a(new org.anddev.andengine.d.b.b(1.5F, new EntranceEndListener(this)));
    }
}
