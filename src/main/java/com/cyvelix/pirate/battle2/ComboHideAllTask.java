package com.cyvelix.pirate.battle2;

class ComboHideAllTask implements Runnable {
    final ComboManager manager;

    private final ComboCounter counter;

    ComboHideAllTask(final ComboManager comboManager, final ComboCounter comboCounter) {
        manager = comboManager;
        counter = comboCounter;
    }

    @Override
    public void run() {
        // hideAllCombos posts this through the engine, once for each counter index.
        counter.X();
    }

}
