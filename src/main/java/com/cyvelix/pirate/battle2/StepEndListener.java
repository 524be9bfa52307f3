/*
 * When its modifier finishes, it calls showBerry on the panel held by its ScoreRowCallback parent.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class StepEndListener extends EmptyModifierListener {

    final ScoreRowCallback parent;

    StepEndListener(final ScoreRowCallback owner) {
        parent = owner;
    }

    @Override
    public void onModifierFinished(final org.anddev.andengine.h.a.h modifier, final c_2 entity) {
        parent.owner.showBerry();
    }

}
