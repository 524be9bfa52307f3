/*
 * Holds one entity and calls its X() when run; EffectEndListener hands it to the engine's a(...).
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.c_2;

class DisposeRunnable implements Runnable {
    private final c_2 entity;

    DisposeRunnable(c_2 _entity) {
        entity = _entity;
    }

    @Override
    public void run() {
        entity.X();
    }
}
