/*
 * Final combo step: switches the battle to AutoFightState, always passing true.
 */
package com.cyvelix.pirate.battle;

class ToResultTask implements Runnable {

    final ComboState state;

    ToResultTask(ComboState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.getBattle().changeState(new AutoFightState(state.getBattle(), true));
    }
}
