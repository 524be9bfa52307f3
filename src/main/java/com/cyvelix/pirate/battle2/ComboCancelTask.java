/*
 * Runnable that ComboManager.cancelCombo schedules with a 0.5F delay; when run it calls X on the
 * single counter it holds.
 */
package com.cyvelix.pirate.battle2;

class ComboCancelTask implements Runnable {
    final ComboManager manager;

    private final ComboCounter counter;

    ComboCancelTask(final ComboManager comboManager, final ComboCounter comboCounter) {
        manager = comboManager;
        counter = comboCounter;
    }

    @Override
    public void run() {
        counter.X();
    }
}
