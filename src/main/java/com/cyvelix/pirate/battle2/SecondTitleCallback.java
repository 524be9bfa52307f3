/*
 * Listener for the subtitle's modifier in showTitle. On start it calls b(true) on that item; on
 * finish it adds a further 0.3 modifier to subtitleLabel, whose SecondTitleEndCallback then calls
 * showExp.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class SecondTitleCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    SecondTitleCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        pItem.b(true);
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        owner.subtitleLabel.a(new org.anddev.andengine.d.b.b(0.3f, new SecondTitleEndCallback(this)));
    }

}
