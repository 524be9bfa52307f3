/*
 * Timer listener that calls the owning ComboCounter's toggleFrames each time its a callback fires.
 */
package com.cyvelix.pirate.battle2;

class ComboAnimationListener implements org.anddev.andengine.c.b.b.a_2 {

    final ComboCounter owner;

    ComboAnimationListener(final ComboCounter comboCounter) {
        owner = comboCounter;
    }

    @Override
    public void a(final org.anddev.andengine.c.b.b.b timer) {
        owner.toggleFrames();
    }

}
