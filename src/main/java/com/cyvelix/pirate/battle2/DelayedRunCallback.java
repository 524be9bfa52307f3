package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class DelayedRunCallback extends EmptyModifierListener {

    final MoneyBonusSprite scene;
    private final Runnable onFinish;

    DelayedRunCallback(MoneyBonusSprite scene, Runnable onFinish) {
        this.scene = scene;
        this.onFinish = onFinish;
    }

    /**
     * Passes onFinish on to a RunnableCallback instead of running it here, then adds the sprite's
     * amount to the panel's bonus money.
     */
    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 pEntity) {
        scene.a(40L, false, new RunnableCallback(this, onFinish));
        scene.owner.addBonusMoney(scene.amount);
    }
}
