/*
 * Modifier listener that, when an effect finishes, queues a GemRemoveTask carrying its counter,
 * fighter index, remaining value, target and callback.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.ext.CounterText;
import org.anddev.andengine.ext.modifier.EmptyModifierListener;

class CombatEffectListener extends EmptyModifierListener {

    final BattleScene scene;
    private final CounterText counter;
    private final int index, remaining;
    private final Runnable callback;
    private final NpcFighter target;

    CombatEffectListener(BattleScene scene, CounterText counter,
            int index, int remaining, Runnable callback, NpcFighter target) {
        this.scene = scene;
        this.counter = counter;
        this.index = index;
        this.remaining = remaining;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, org.anddev.andengine.d.c_2 pItem) {
        // The board update goes through runOnUpdateThread instead of running inside the modifier
        // callback itself.
        GrandLineApplication.getInstance()
                .getEngine()
                .runOnUpdateThread(new GemRemoveTask(this, counter, index, remaining, callback, target));
    }
}
