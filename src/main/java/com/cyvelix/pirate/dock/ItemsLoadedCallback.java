/*
 * Receives the entries built by ItemLoader.parseItems together with the scene that asked for them.
 */
package com.cyvelix.pirate.dock;

import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;

public interface ItemsLoadedCallback {
    public void onItemsLoaded(GameMenuScene session, HelperStatEntry[] itemBases);
}
