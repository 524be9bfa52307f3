/*
 * Battle state that reports itself as blocking and does nothing on enter or exit.
 */
package com.cyvelix.pirate.battle;

public class DefaultBattleState extends BattleState {
    DefaultBattleState(BattleManager paramBattleManager) {
        super(paramBattleManager);
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }
}
