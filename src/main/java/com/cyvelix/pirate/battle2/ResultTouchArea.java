/*
 * Touch rectangle covering the result panel. Each event whose g() is true moves the panel one step
 * through advanceState and is reported as handled by returning true.
 */
package com.cyvelix.pirate.battle2;

class ResultTouchArea extends org.anddev.andengine.d.c.b {

    final BattleResultPanel owner;

    ResultTouchArea(BattleResultPanel owner, float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
        this.owner = owner;
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            owner.advanceState();
            return true;
        }
        return false;
    }

}
