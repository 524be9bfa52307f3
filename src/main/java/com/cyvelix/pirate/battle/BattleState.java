/*
 * Base for battle states; each keeps the BattleManager it belongs to, and execute only starts the
 * given ActionTask.
 */
package com.cyvelix.pirate.battle;

public abstract class BattleState {

    private final BattleManager battle;

    BattleState(BattleManager battle) {
        this.battle = battle;
    }

    public abstract void onEnter();

    public abstract void onExit();

    public abstract boolean isBlocking();

    public void execute(ActionTask action) {
        action.start();
    }

    public BattleManager getBattle() {
        return battle;
    }
}
