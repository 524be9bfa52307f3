/*
 * Notified with changed level ids; LevelDetailScene swaps its placeholder cards for them.
 */
package com.cyvelix.pirate.leveldetail;

public interface BattleUpdateListener {

    void onChanged(Integer... levelId);
}
