/*
 * When a modifier finishes, posts a DisposeRunnable for the finished entity through the engine's
 * a(...). HpBarPanel.showDamage attaches it to its floating damage text.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class EffectEndListener extends EmptyModifierListener {
    @Override
    public void onModifierFinished(h modifier, c_2 pEntity) {
        GrandLineApplication.getInstance().getEngine().a(new DisposeRunnable(pEntity));
    }
}
