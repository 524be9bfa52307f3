/*
 * Scene type passed to island.switchScene, with turn callbacks and a getEnemies array.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.d.e;

public interface BattleSession extends org.anddev.andengine.d.c_2 {

    void onStart();

    void onNextTurn();

    void onEnd();

    e[] getEnemies();
}
