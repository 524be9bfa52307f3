/*
 * Listener for the 0.3 modifier that SecondTitleCallback adds to the subtitle. When it finishes,
 * it reaches the panel through owner.owner and calls showExp.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class SecondTitleEndCallback extends EmptyModifierListener {

    final SecondTitleCallback owner;

    SecondTitleEndCallback(SecondTitleCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        owner.owner.showExp();
    }

}
