/*
 * Places the counter for the current combo at the gem that triggered it, reusing one ComboCounter
 * per combo number. currentCombo holds the highest number shown; cancelCombo animates the top
 * counter and schedules a ComboCancelTask, and hideAllCombos posts a hide task for each counter
 * down to 1.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import org.anddev.andengine.ext.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ComboManager {

    private final List counters;

    private final BattleManager battle;

    private final org.anddev.andengine.d.a_2 scene;

    private int currentCombo;

    public ComboManager(final org.anddev.andengine.d.a_2 scene, final BattleManager battle) {
        this.scene = scene;
        this.battle = battle;
        currentCombo = 0;
        counters = new ArrayList();
        for (int i = 0; i < 10; i++) {
            counters.add(new ComboCounter(i));
        }
    }

    private ComboCounter getCounter(final int index) {
        if (index >= counters.size()) {
            // Fills every missing index up to the requested one, so with 10 counters a request for
            // 12 adds counters 10, 11 and 12.
            for (int i = counters.size(); i <= index; i++) {
                counters.add(new ComboCounter(i));
            }
            return (ComboCounter) counters.get(index);
        } else {
            return (ComboCounter) counters.get(index);
        }
    }

    public void cancelCombo() {
        DebugLog.debug("ComobUIManager", "cancel combo!");
        // Reads the counter at currentCombo, then lowers currentCombo by one, so repeated calls
        // walk down the shown counters.
        ComboCounter counter = (ComboCounter) counters.get(currentCombo--);
        counter.a(new org.anddev.andengine.d.b.o(new org.anddev.andengine.d.b.s(0.5f, 1, 1.4f),
                new org.anddev.andengine.d.b.k(0.5f, 0, -20)));
        GrandLineApplication.getInstance().runDelayed(0.5F, new ComboCancelTask(this, counter));
    }

    public void showCombo(final int combo, final int gemIndex) {
        // Combos of 1 or less are ignored. The point comes from the battle timer for the gem, and
        // the counter is offset by half its size; posX 300 with a combo width of 60 gives x 270.
        if (combo > 1) {
            currentCombo = combo;
            DebugLog.debug("ComobUIManager", "show combo " + combo + " !");
            float posX = battle.getTimer().getFill(gemIndex);
            float posY = battle.getTimer().getItemValue(gemIndex);
            ComboCounter counter = getCounter(combo);
            counter.b_();
            counter.e(posX - counter.getComboWidth() / 2, posY - counter.getComboHeight() / 2);
            scene.d(counter);
        }
    }

    public void hideAllCombos() {
        // With currentCombo 3 this posts tasks for counters 3, 2 and 1 and leaves currentCombo at
        // 0; counter 0 is never touched.
        while (currentCombo > 0) {
            ComboCounter counter = (ComboCounter) counters.get(currentCombo);
            currentCombo--;
            GrandLineApplication.getInstance().getEngine().a(new ComboHideAllTask(this, counter));
        }
    }
}
