/*
 * showHeal passes this to increaseSprite.a(80, false, ...). When its a(...) is called, it calls
 * b(false) on the panel's increaseSprite.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.d.f.b;

class IncreaseHideCallback implements b {
    final HpBarPanel panel;

    IncreaseHideCallback(HpBarPanel _panel) {
        panel = _panel;
    }

    @Override
    public void a(a_2 shape) {
        panel.increaseSprite.b(false);
    }
}
