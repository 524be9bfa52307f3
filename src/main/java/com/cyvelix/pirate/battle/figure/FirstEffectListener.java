/*
 * Runs when the first effect sheet ends. It calls X() on that effect, starts the second effect,
 * gives the avatar a new modifier and shows the result banner, all in the same callback.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.d.b.s;

class FirstEffectListener implements org.anddev.andengine.d.f.b {
    final CombineResultScene owner;
    private final org.anddev.andengine.d.f.a_2 effectSprite;

    FirstEffectListener(CombineResultScene owner, org.anddev.andengine.d.f.a_2 effect) {
        this.owner = owner;
        effectSprite = effect;
    }

    @Override
    public void a(org.anddev.andengine.d.f.a_2 sprite) {
        effectSprite.X();
        owner.playSecondEffect();
        owner.figure.a(new s(1, 0, 1, org.anddev.andengine.h.a.a.b.a()));
        owner.showResultBanner();
    }
}
