/*
 * After its modifier finishes, counts the text to minus offset over 0.5. showDamage passes atk as
 * offset, so a text set to -80 with an atk of 100 moves to -100.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.CounterText;
import org.anddev.andengine.h.a.h;

class HpBarDropListener extends EmptyModifierListener {
    private final CounterText text;
    private final int offset;

    HpBarDropListener(CounterText _text, int _offset) {
        text = _text;
        offset = _offset;
    }

    @Override
    public void onModifierFinished(h modifier, c_2 pEntity) {
        text.animateCountTo(-1 * offset, 0.5f);
    }
}
