/*
 * A battle state that stays blocking for one second of scene time. On entry it resets progress and
 * hands the scene a new WaitCallback, which advances progress and then switches to RoundEndState.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.c.b.a_2;

public class WaitAction extends BattleState
{
    float progress;
    
    public WaitAction(final BattleManager battleManager) {
        super(battleManager);
    }
    
    private a_2 createTickCallback() {
        return new WaitCallback(this);
    }
    
    @Override
    public boolean isBlocking() {
        return true;
    }
    
    @Override
    public void onEnter() {
        this.progress = 0.0f;
        this.getBattle().getScene().a(this.createTickCallback());
    }
    
    @Override
    public void onExit() {
    }
}
