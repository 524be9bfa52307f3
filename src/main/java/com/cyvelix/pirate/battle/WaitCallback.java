/*
 * Per-tick callback for WaitAction. It adds each tick's elapsed seconds to the owner's progress
 * and, after a second, resets progress, passes itself to the scene's b method and changes the
 * battle state.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.c.b.a_2;

class WaitCallback implements a_2
{
    final WaitAction owner;
    
    WaitCallback(final WaitAction owner) {
        this.owner = owner;
    }
    
    @Override
    public void a_(final float secondsElapsed) {
        // Ticks of 0.4, 0.4 and 0.3 reach 1.1, so the third tick triggers the change.
        final WaitAction owner = this.owner;
        owner.progress += secondsElapsed;
        // after one second, stop ticking and move on to the round end
        if (this.owner.progress >= 1.0f) {
            this.owner.progress = 0.0f;
            this.owner.getBattle().getScene().b(this);
            this.owner.getBattle().changeState(new RoundEndState(this.owner.getBattle()));
        }
    }
    
    @Override
    public void b_() {
    }
}
