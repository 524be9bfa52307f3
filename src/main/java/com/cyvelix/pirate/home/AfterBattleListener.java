/*
 * Close listener for the wanted fight panel: when the fight finishes it plays the tap sound, then
 * calls returnToMenu on the FigureSelectScene behind its BattleLoadCallback.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.panel.wanted.WantedFinishListener;

class AfterBattleListener implements WantedFinishListener {
    final BattleLoadCallback owner;

    AfterBattleListener(BattleLoadCallback ref) {
        this.owner = ref;
    }

    @Override
    public void onFinished() {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.owner.returnToMenu();
    }
}
