/*
 * Ends the result scene. It closes the dialog first and then fires the callback, so the callback
 * runs after the dialog has closed.
 */
package com.cyvelix.pirate.battle.figure;

class SecondEffectListener implements org.anddev.andengine.d.f.b {
    final CombineResultScene owner;

    SecondEffectListener(CombineResultScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.anddev.andengine.d.f.a_2 sprite) {
        owner.close();
        owner.callback.onComplete();
    }
}
