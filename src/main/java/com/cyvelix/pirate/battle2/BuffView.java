/*
 * Shows one buff's icon and, only on the player side, a remaining-turns countdown placed after the
 * icon. updateCountdown refreshes the number only for non-permanent buffs, and the overridden h_()
 * adds the countdown's h_() only when it is shown and the buff is not permanent.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.CounterText;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.model.buff.Buff;

final class BuffView extends org.anddev.andengine.d.c.b implements org.anddev.andengine.g.a_2 {

    private final Buff buffData;

    private final boolean showCountdown;

    private final org.anddev.andengine.d.f.c icon;

    private final CounterText countdownText;

    public BuffView(final Buff buff, final boolean playerSide) {
        super(0, 0, 0, 0);
        a(0, 0, 0, 0);
        buffData = buff;
        showCountdown = playerSide;
        icon = buff.getIcon();
        d(icon);
        // The countdown text is always created, but it is attached and filled only on the player
        // side; updateCountdown still writes to it on the other side.
        countdownText = ButtonFactory.loadNumberSprites(Element.FIRE);
        if (showCountdown) {
            countdownText.e(icon.Q() + icon.h_(), 0);
            d(countdownText);
            updateCountdown();
        }
    }

    public Buff getBuff() {
        return buffData;
    }

    public void updateCountdown() {
        if (!buffData.isPermanent()) {
            countdownText.setCount(buffData.getRemainingTurns());
        }
    }

    @Override
    public float h_() {
        if (!showCountdown || buffData.isPermanent()) {
            return icon.h_();
        } else {
            return icon.h_() + countdownText.h_();
        }
    }

    @Override
    public float i_() {
        return icon.i_();
    }

}
