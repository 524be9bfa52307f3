/*
 * Modifier listener that calls animateCountTo with its stored index and 0.5 when the effect
 * starts, so the counter animation begins together with the effect.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.CounterText;
import org.anddev.andengine.ext.modifier.EmptyModifierListener;

class FadeListener extends EmptyModifierListener {

    final BattleScene scene;
    private final CounterText counter;
    private final int index;

    FadeListener(BattleScene scene, CounterText counter, int index) {
        this.scene = scene;
        this.counter = counter;
        this.index = index;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h pModifier, org.anddev.andengine.d.c_2 pItem) {
        counter.animateCountTo(index, 0.5f);
    }
}
