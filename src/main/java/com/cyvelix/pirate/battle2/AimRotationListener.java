/*
 * Keeps the aim sprite's q modifier repeating. Each time b fires for the shape, it applies a fresh
 * modifier from the card's createAimRotation, and that modifier carries a new listener of this
 * class. a is left empty.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class AimRotationListener implements org.anddev.andengine.d.b.h {
    final BattleCard card;

    AimRotationListener(BattleCard _card) {
        card = _card;
    }

    @Override
    public void a(h pModifier, c_2 pShape) {
    }

    @Override
    public void b(h pModifier, c_2 pShape) {
        // 旋转结束后重新开始一轮旋转
        pShape.a(card.createAimRotation());
    }
}
